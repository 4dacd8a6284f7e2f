// Stand-in for a Minecraft server: loads the plug-ins named, then reads its player's lines.
package org.bukkit;

import java.io.*;
import java.net.*;
import java.util.*;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Unlike Bukkit, where Server is an interface implemented by the server software, this class also
 * runs the session: main loads each named plug-in folder or jar and passes each input line to
 * handle.
 */
public class Server {
  World world = new World("world");
  Player player = new Player();
  PluginManager pluginManager = new PluginManager();
  Map<String, JavaPlugin> commands = new HashMap<>();

  {
    player.location = new Location(world, 0, 64, 0);
  }

  public static void main(String[] args) throws Exception {
    System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
    Server server = new Server();
    for (String jar : args) {
      server.load(new URLClassLoader(new URL[] {new File(jar).toURI().toURL()}));
    }
    Scanner in = new Scanner(System.in, "UTF-8");
    while (in.hasNextLine()) {
      server.handle(in.nextLine().trim());
    }
  }

  public PluginManager getPluginManager() {
    return pluginManager;
  }

  public World getWorld(String name) {
    return world.name.equals(name) ? world : null;
  }

  void load(URLClassLoader jar) throws Exception {
    Map<String, String> yml = new HashMap<>();
    // plugin.yml is read line by line, not as YAML: indented lines become commands and other lines
    // become key: value pairs.
    Scanner in = new Scanner(jar.findResource("plugin.yml").openStream(), "UTF-8");
    while (in.hasNextLine()) {
      String line = in.nextLine();
      String[] pair = line.trim().split(": *", 2);
      if (line.startsWith(" ")) {
        commands.put("/" + pair[0], null);
      } else {
        yml.put(pair[0], pair[1]);
      }
    }
    JavaPlugin plugin = (JavaPlugin) jar.loadClass(yml.get("main")).newInstance();
    plugin.server = this;
    plugin.dataFolder = new File("plugins", yml.get("name"));
    commands.replaceAll((command, owner) -> owner == null ? plugin : owner);
    plugin.onEnable();
  }

  void handle(String line) throws Exception {
    String[] words = line.split(" +");
    switch (words[0]) {
      case "tp":
        player.location = new Location(world, Double.valueOf(words[1]), Double.valueOf(words[2]), Double.valueOf(words[3]));
        break;
      case "op":
        player.op = true;
        break;
      case "gamemode":
        player.gameMode = GameMode.valueOf(words[1]);
        break;
      case "hold":
        player.itemInHand = new ItemStack(Material.valueOf(words[1]));
        if (words.length > 2) {
          ItemMeta meta = player.itemInHand.getItemMeta();
          meta.setDisplayName(line.split(" +", 3)[2]);
          player.itemInHand.setItemMeta(meta);
        }
        break;
      case "interact":
        pluginManager.callEvent(new PlayerInteractEvent(player, Action.valueOf(words[1])));
        break;
      case "click":
        if (player.openInventory != null) {
          int slot = Integer.parseInt(words[1]);
          InventoryClickEvent event = new InventoryClickEvent(player, player.openInventory, slot);
          pluginManager.callEvent(event);
          if (!event.cancelled) {
            event.getInventory().items[slot] = null;
          }
        }
        break;
      default:
        if (commands.containsKey(words[0])) {
          commands.get(words[0]).onCommand(player, new Command(), words[0].substring(1), Arrays.copyOfRange(words, 1, words.length));
        }
    }
  }
}
