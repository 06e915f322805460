// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;

public class JavaPlugin {
  private Server server;
  private File configFile;
  private FileConfiguration config;

  /**
   * Bukkit's init is not public, and its loader sets the server and data folder before onEnable.
   */
  public void init(Server server, File folder) {
    this.server = server;
    configFile = new File(folder, "config.yml");
  }

  public Server getServer() { return server; }

  public void onEnable() {
  }

  // The jar's config.yml, each key overridden by the one in the plug-in's folder.
  public FileConfiguration getConfig() {
    if (config == null) {
      config = new FileConfiguration();
      config.load(getClass().getResourceAsStream("/config.yml"));
      try {
        config.load(Files.newInputStream(configFile.toPath()));
      } catch (IOException absent) {
      }
    }
    return config;
  }

  public void saveDefaultConfig() {
    if (!configFile.exists()) {
      configFile.getParentFile().mkdirs();
      try {
        Files.copy(getClass().getResourceAsStream("/config.yml"), configFile.toPath());
      } catch (IOException e) {
        throw new RuntimeException(e);
      }
    }
  }
}
