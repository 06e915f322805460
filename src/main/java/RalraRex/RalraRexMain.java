/*
 * Enabling writes config.yml when it is absent, shares this plug-in with RalraRexConfig, then
 * creates RalraRexListener with it.
 */
package RalraRex;

import org.bukkit.plugin.java.JavaPlugin;

/** The plug-in's start: writes the default config for the admin and activates the rules. */
public class RalraRexMain extends JavaPlugin {

  @Override
  public void onEnable() {
    saveDefaultConfig();
    RalraRexConfig.plugin = this;
    new RalraRexListener(this);
  }
}
