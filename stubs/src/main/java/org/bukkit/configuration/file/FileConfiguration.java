// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
  private final Map<String, Object> values = new HashMap<>();

  public void load(InputStream in) {
    Map<String, Object> read = new Yaml().load(in);
    if (read != null) {
      values.putAll(read);
    }
  }

  /**
   * Dotted paths reach no nested section here, unlike Bukkit.
   */
  public String getString(String key) { return Objects.toString(values.get(key), null); }
}
