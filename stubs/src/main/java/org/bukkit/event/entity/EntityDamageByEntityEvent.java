// Stand-in for the Bukkit API.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityDamageByEntityEvent extends EntityDamageEvent {
  private final Entity damager;
  private int damage;

  /**
   * Takes no damaged entity or cause here, unlike Bukkit.
   */
  public EntityDamageByEntityEvent(Entity damager, int damage) {
    this.damager = damager;
    this.damage = damage;
  }

  public Entity getDamager() { return damager; }
  public int getDamage() { return damage; }
  public void setDamage(int damage) { this.damage = damage; }
}
