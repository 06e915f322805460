// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;
import org.bukkit.inventory.ItemStack;

public class Player extends Entity {
  public final String name;
  public final Set<String> permissions = new HashSet<>();
  public long lastPlayed;
  private ItemStack hand = new ItemStack(0);

  public Player(String name) { this.name = name; }
  /**
   * Only nodes added by perm count here, while Bukkit also grants ops and permission defaults.
   */
  public boolean hasPermission(String node) { return permissions.contains(node); }
  public long getLastPlayed() { return lastPlayed; }
  public void sendMessage(String message) { System.out.println("to " + name + ": " + message); }

  // Stands in for the inventory too: one hand.
  public Player getInventory() { return this; }
  public ItemStack getItemInHand() { return hand; }

  // An empty hand holds air (type 0), never null.
  public void setItemInHand(ItemStack item) { hand = item != null ? item : new ItemStack(0); }
}
