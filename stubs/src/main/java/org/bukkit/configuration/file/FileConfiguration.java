// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;

public class FileConfiguration extends Properties {
  public void set(String path, Object value) {
    keySet().removeIf(key -> (key + ".").startsWith(path + "."));
    if (value != null) {
      setProperty(path, value.toString());
    }
  }

  public String getString(String path) {
    return getProperty(path);
  }

  public double getDouble(String path) {
    return Double.parseDouble(getProperty(path, "0"));
  }

  public FileConfiguration getConfigurationSection(String path) {
    FileConfiguration section = new FileConfiguration();
    for (String key : stringPropertyNames()) {
      if (key.startsWith(path + ".")) {
        section.setProperty(key.substring(path.length() + 1), getProperty(key));
      }
    }
    return section.isEmpty() ? null : section;
  }

  /**
   * deep is ignored here, whereas Bukkit also lists nested paths when it is true.
   */
  public Set<String> getKeys(boolean deep) {
    Set<String> keys = new TreeSet<>();
    for (String key : stringPropertyNames()) {
      keys.add(key.split("\\.")[0]);
    }
    return keys;
  }
}
