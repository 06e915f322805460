// Stand-in for the Bukkit API.
package org.bukkit;

public enum Material {
  /**
   * Only these materials exist here, so Server's valueOf throws on other block names, while Bukkit
   * has many more.
   */
  STONE(1, 0), DIRT(3, 0), GOLD_ORE(14, 0), IRON_ORE(15, 0), LOG(17, 0), GLASS(20, 0),
  OBSIDIAN(49, 0), CROPS(59, 0), WOOD_AXE(271, 59), WOOD_HOE(290, 59), STONE_HOE(291, 131),
  IRON_HOE(292, 250), DIAMOND_HOE(293, 1561), GOLD_HOE(294, 32);

  private final int id;
  private final short maxDurability;

  Material(int id, int maxDurability) {
    this.id = id;
    this.maxDurability = (short) maxDurability;
  }

  public int getId() { return id; }
  public short getMaxDurability() { return maxDurability; }

  public static Material getMaterial(int id) {
    for (Material material : values()) {
      if (material.id == id) {
        return material;
      }
    }
    return null;
  }
}
