// Bukkit API stand-in: the config is a properties file.
package org.bukkit.plugin.java;

import java.io.*;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
  public Server server;
  public File dataFolder;
  FileConfiguration config;

  public Server getServer() {
    return server;
  }

  /**
   * No defaults are read from the plug-in jar, unlike Bukkit's getConfig.
   */
  public FileConfiguration getConfig() {
    if (config == null) {
      config = new FileConfiguration();
      try (FileInputStream in = new FileInputStream(new File(dataFolder, "config.properties"))) {
        config.load(in);
      } catch (FileNotFoundException e) {
        // not saved yet
      } catch (IOException e) {
        throw new UncheckedIOException(e);
      }
    }
    return config;
  }

  public void saveConfig() {
    dataFolder.mkdirs();
    try (FileOutputStream out = new FileOutputStream(new File(dataFolder, "config.properties"))) {
      getConfig().store(out, null);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  public abstract void onEnable();

  public abstract boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
