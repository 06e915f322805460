// Stand-in for a Bukkit server: runs a plug-in and turns typed player actions into events.
package org.bukkit;

import java.io.*;
import java.net.*;
import java.util.*;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Bukkit's Server is an interface the platform implements. Here it is a class whose main loads the
 * one plug-in named by plugin.yml, enables it and turns each line of standard input into an event.
 */
public class Server {
  private final PluginManager pluginManager = new PluginManager();
  private final Map<String, Player> players = new HashMap<>();

  public PluginManager getPluginManager() { return pluginManager; }

  // Arguments: the plug-in's jar or classes, and the folder for plugins/ (default: here).
  public static void main(String[] args) throws Exception {
    Server server = new Server();
    URLClassLoader loader = new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()},
        Server.class.getClassLoader());
    Map<String, String> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
    String name = description.get("name");
    JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.get("main"))
        .getDeclaredConstructor().newInstance();
    plugin.init(server, new File(args.length > 1 ? args[1] : ".", "plugins/" + name));
    plugin.onEnable();
    System.out.println(name + " enabled");
    BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
    for (String line = in.readLine(); line != null; line = in.readLine()) {
      try {
        // A bad command, or hold, perm or break for a player who never joined, throws a
        // RuntimeException here. It prints the usage line and the loop reads on.
        server.act(line.trim().split(" +"));
      } catch (RuntimeException e) {
        System.out.println("usage: join P | hold P ID [DURABILITY] | perm P NODE | break P BLOCK"
            + " | hit P P DAMAGE");
      }
    }
  }

  private void act(String[] a) {
    Player player = players.get(a[1]);
    switch (a[0]) {
      case "join":
        player = players.computeIfAbsent(a[1], Player::new);
        pluginManager.callEvent(new PlayerJoinEvent(player));
        player.lastPlayed = System.currentTimeMillis();
        System.out.println(a[1] + " holds " + hand(player));
        break;
      case "hold":
        ItemStack item = new ItemStack(Integer.parseInt(a[2]));
        item.setDurability(Short.parseShort(a.length > 3 ? a[3] : "0"));
        player.setItemInHand(item);
        break;
      case "perm":
        player.permissions.add(a[2]);
        break;
      case "break":
        BlockBreakEvent breaking = new BlockBreakEvent(new Block(Material.valueOf(a[2])),
            Objects.requireNonNull(player));
        pluginManager.callEvent(breaking);
        System.out.println((breaking.isCancelled() ? "cancelled " : "broken ") + hand(player));
        break;
      case "hit":
        EntityDamageByEntityEvent hit = new EntityDamageByEntityEvent(
            player != null ? player : new Entity(), Integer.parseInt(a[3]));
        pluginManager.callEvent(hit);
        System.out.println(hit.isCancelled() ? "cancelled" : a[2] + " takes " + hit.getDamage());
        break;
      default:
        throw new IllegalArgumentException(a[0]);
    }
  }

  // The item in hand, as id:durability.
  private static String hand(Player player) {
    ItemStack item = player.getItemInHand();
    return item.getTypeId() + ":" + item.getDurability();
  }
}
