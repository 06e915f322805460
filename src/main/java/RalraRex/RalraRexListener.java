/*
 * Enforces tool rules on block breaking and weapon rules on player melee hits, using a
 * configuration read through the inherited getConfig. Each block-break handler looks up the broken
 * block's material name as a config key. When the value names the tool rule that handler guards, a
 * held item whose numeric type id is outside that handler's accepted set cancels the break and
 * gets a red message in the configured language. Holding the handler's ralrarex permission node, a
 * wider ralrarex wildcard or "*" skips the check. Damage handling admits a fixed set of ids and
 * strengthens part of them, and a player with almost no last-played time gets an axe on join.
 */
package RalraRex;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;

/**
 * All handlers read settings through the inherited getConfig and keep no state of their own, so
 * each event is judged independently.
 */
public class RalraRexListener extends RalraRexConfig implements Listener {

  /**
   * Registering in the constructor means that creating one instance activates every handler below,
   * and a second instance would receive each event again.
   */
  public RalraRexListener(RalraRexMain plugin) {
    plugin.getServer().getPluginManager()
        .registerEvents(this, plugin);
  }


  @EventHandler
  public void onPlayerBlockBreakShovel(BlockBreakEvent wydarzenie) {
    // All five break handlers run for every broken block, but the config value for a block can
    // equal only one of the rule strings they test, so at most one handler acts on a given block.
    Player gracz = wydarzenie.getPlayer();

    // Some useful permission nodes
    if (!gracz.hasPermission("ralrarex.break.shovel") && !gracz
        .hasPermission("ralrarex.break.*") && 
        !gracz.hasPermission("ralrarex.*") && !gracz.hasPermission("*")) {

      // Get a HELD ITEM'S TYPEID
      final int przedmiot = gracz.getInventory().getItemInHand()
          .getTypeId();
      // Get a BLOCK
      final String klocek = wydarzenie.getBlock().getType().toString();

      // If the block type in the game is the same as in the 
      // configuration, then check if the held item is the right one
      if ("SHOVEL".equals(getConfig().getString(klocek))) {
        // Only these five type ids pass; any other held item cancels the break.
        if (przedmiot != 269 && przedmiot != 273 && przedmiot != 256
            && przedmiot != 284 && przedmiot != 277) {
          wydarzenie.setCancelled(true);

          // Ths "if" checks the language and sends the appropiate 
          // message.
          final String jezyk = getConfig().getString("language");
          // The break stays cancelled even when the language is neither en_US nor pl_PL; only the
          // message is skipped.
          if (jezyk.equals("en_US")) {
            gracz.sendMessage(ChatColor.RED + "Use shovel");
          } else if (jezyk.equals("pl_PL")) {
            gracz.sendMessage(ChatColor.RED + "Uzyj lopaty");
          }
        }
      }
    }
  }

  @EventHandler
  public void onPlayerBlockBreakPickaxe(BlockBreakEvent wydarzenie) {
    Player gracz = wydarzenie.getPlayer();
    if (!gracz.hasPermission("ralrarex.break.pickaxe") && !gracz
        .hasPermission("ralrarex.break.*") && 
        !gracz.hasPermission("ralrarex.*") && !gracz.hasPermission("*")) {
      final int przedmiot = gracz.getInventory().getItemInHand()
          .getTypeId();
      final String klocek = wydarzenie.getBlock().getType().toString();
      // The four pickaxe rules accept nested sets: the plain rule accepts five ids, the stone rule
      // four of them, the iron rule three and the diamond rule one, each tier dropping the lowest
      // remaining id. For example, a held 274 passes PICKAXE and STONE_PICKAXE but is refused for
      // IRON_PICKAXE.
      if ("PICKAXE".equals(getConfig().getString(klocek))) {
        if (przedmiot != 270 && przedmiot != 274 && przedmiot != 257
            && przedmiot != 285 && przedmiot != 278) {
          wydarzenie.setCancelled(true);
          final String jezyk = getConfig().getString("language");
          if (jezyk.equals("en_US")) {
            gracz.sendMessage(ChatColor.RED + "Use pickaxe");
          } else if (jezyk.equals("pl_PL")) {
            gracz.sendMessage(ChatColor.RED + "Uzyj kilofa");
          }
        }

        // 274
      } else if ("STONE_PICKAXE".equals(getConfig().getString(klocek))) {
        if (przedmiot != 274 && przedmiot != 257 && przedmiot != 285
            && przedmiot != 278) {
          wydarzenie.setCancelled(true);
          final String jezyk = getConfig().getString("language");
          if (jezyk.equals("en_US")) {
            gracz.sendMessage(ChatColor.RED
                + "Use stone pickaxe or better");
          } else if (jezyk.equals("pl_PL")) {
            gracz
                .sendMessage(ChatColor.RED
                    + "Uzyj kamiennego kilofa lub lepszego");
          }
        }

        // 257
      } else if ("IRON_PICKAXE".equals(getConfig().getString(klocek))) {
        if (przedmiot != 257 && przedmiot != 285 && przedmiot != 278) {
          wydarzenie.setCancelled(true);
          final String jezyk = getConfig().getString("language");
          if (jezyk.equals("en_US")) {
            gracz.sendMessage(ChatColor.RED + "Use iron pickaxe or better");
          } else if (jezyk.equals("pl_PL")) {
            gracz.sendMessage(ChatColor.RED + "Uzyj zelaznego kilofa lub lepszego");
          }
        }

      } else if ("DIAMOND_PICKAXE".equals(getConfig().getString(klocek))) {
        // Only 278 is accepted here, the last id left in the nested sets above.
        if (przedmiot != 278) {
          wydarzenie.setCancelled(true);
          final String jezyk = getConfig().getString("language");
          if (jezyk.equals("en_US")) {
            gracz.sendMessage(ChatColor.RED + "Use diamond pickaxe");
          } else if (jezyk.equals("pl_PL")) {
            gracz.sendMessage(ChatColor.RED + "Uzyj diamentowego kilofa");
          }
        }
      }
    }
  }

  @EventHandler
  public void onPlayerBlockBreakAxe(BlockBreakEvent wydarzenie) {
    Player gracz = wydarzenie.getPlayer();
    if (!gracz.hasPermission("ralrarex.break.axe") && !gracz
        .hasPermission("ralrarex.break.*") && 
        !gracz.hasPermission("ralrarex.*") && !gracz.hasPermission("*")) {
      final int przedmiot = gracz.getInventory().getItemInHand()
          .getTypeId();
      final String klocek = wydarzenie.getBlock().getType().toString();
      // These five ids are the same ones that onEntityDamageByPlayer treats as boosted weapons.
      if ("AXE".equals(getConfig().getString(klocek))) {
        if (przedmiot != 271 && przedmiot != 275 && przedmiot != 258
            && przedmiot != 286 && przedmiot != 279) {
          wydarzenie.setCancelled(true);
          final String jezyk = getConfig().getString("language");
          if (jezyk.equals("en_US")) {
            gracz.sendMessage(ChatColor.RED + "Use axe");
          } else if (jezyk.equals("pl_PL")) {
            gracz.sendMessage(ChatColor.RED + "Uzyj topora");
          }
        }
      }
    }
  }

  @EventHandler
  public void onPlayerBlockBreakHoe(BlockBreakEvent wydarzenie) {
    Player gracz = wydarzenie.getPlayer();
    if (!gracz.hasPermission("ralrarex.break.hoe") && !gracz
        .hasPermission("ralrarex.break.*") && 
        !gracz.hasPermission("ralrarex.*") && !gracz.hasPermission("*")) {
      final int przedmiot = gracz.getInventory().getItemInHand()
          .getTypeId();
      final String klocek = wydarzenie.getBlock().getType().toString();
      if ("HOE".equals(getConfig().getString(klocek))) {
        // The accepted ids are the consecutive range 290 to 294.
        if (przedmiot != 290 && przedmiot != 291 && przedmiot != 292
            && przedmiot != 293 && przedmiot != 294) {
          wydarzenie.setCancelled(true);
          final String jezyk = getConfig().getString("language");
          if (jezyk.equals("en_US")) {
            gracz.sendMessage(ChatColor.RED + "Use hoe");
          } else if (jezyk.equals("pl_PL")) {
            gracz.sendMessage(ChatColor.RED + "Uzyj motyki");
          }
        } else {
          // Unlike the other rules, a passing hoe has its durability raised by one on every
          // guarded break, which this code tracks as wear.
          gracz.getItemInHand().setDurability(
              (short) (gracz.getItemInHand().getDurability() + 1));
          if (gracz.getItemInHand().getDurability() >= 
              Material.getMaterial(
                  (gracz.getItemInHand().getTypeId())).
                  getMaxDurability()) {
            // Once the durability reaches the material's maximum, for example a hoe one below its
            // maximum breaking one more block, the held slot is emptied and the item is gone.
            gracz.setItemInHand(null);
          }
        }
      }
    }
  }

  @EventHandler
  public void onEntityDamageByPlayer(EntityDamageEvent wydarzenie) {
    // This handler listens for the general damage event, so it narrows down to entity-on-entity
    // hits whose damager is a player; every other kind of damage passes untouched.
    if (wydarzenie instanceof EntityDamageByEntityEvent) {
      EntityDamageByEntityEvent uderzenie = (EntityDamageByEntityEvent) wydarzenie;
      if (uderzenie.getDamager() instanceof Player) {
        final Player gracz = (Player) uderzenie.getDamager();

        if (!gracz.hasPermission("ralrarex.damage.dealt") && !gracz
            .hasPermission("ralrarex.damage.*") && 
            !gracz.hasPermission("ralrarex.*") && !gracz.hasPermission("*")) {
          final int przedmiot = gracz.getInventory().getItemInHand().getTypeId();

          // Ten ids may deal damage; any other held item cancels the hit entirely.
          if (przedmiot != 267 && przedmiot != 268 && przedmiot != 283
              && przedmiot != 276 && przedmiot != 271 && przedmiot != 272
              && przedmiot != 275 && przedmiot != 258 && przedmiot != 279
              && przedmiot != 286) {
            wydarzenie.setCancelled(true);
            uderzenie.setCancelled(true);

            final String jezyk = getConfig().getString("language");
            if (jezyk.equals("en_US")) {
              gracz.sendMessage(ChatColor.RED + "Use sword or axe");
            } else if (jezyk.equals("pl_PL")) {
              gracz.sendMessage(ChatColor.RED + "Uzyj miecza lub topora");
            }
          } else if (przedmiot == 258 || przedmiot == 271 || przedmiot == 275
              || przedmiot == 279 || przedmiot == 286) {
            int obrazenia = uderzenie.getDamage();
            obrazenia = obrazenia*2-1;

            uderzenie.setDamage(obrazenia);

          }
        }
      }
    }
  }

  // Give the player a default wooden axe at their first join
  @EventHandler
  public void onPlayerFirstJoin(PlayerJoinEvent wydarzenie) {
    final Player gracz = wydarzenie.getPlayer();
    long czas = gracz.getLastPlayed();
    // A last-played time of 0 or 1 counts as a first join, and the new axe replaces whatever was
    // in the held slot.
    if (czas <= 1) {
      ItemStack topor = new ItemStack(Material.WOOD_AXE, 1);
      gracz.getInventory().setItemInHand(topor);
    }
  }
}
