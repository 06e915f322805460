/*
 * Lets the rules read the plug-in's configuration through a static plug-in field, which is null
 * until onEnable assigns it.
 */
package RalraRex;

import org.bukkit.configuration.file.FileConfiguration;

/** Gives the rules the configuration of the enabled plug-in. */
public class RalraRexConfig {

  // Set by RalraRexMain.onEnable before it creates the listener.
  static RalraRexMain plugin;

  public FileConfiguration getConfig() {
    return plugin.getConfig();
  }
}
