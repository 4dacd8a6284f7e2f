/*
 * Saves named positions to the plugin config for players holding the "system.navigation"
 * permission and offers them in a 27-slot chest menu of compasses that, when clicked, set the
 * player's compass target and report the distance. Each set or delete command edits the "config"
 * section and calls updateLocations, which refills navilocs from the config and then has createInv
 * rebuild the menu. The two event handlers share inv and navilocs with the command: right-clicking
 * with any compass opens the menu, and clicking a compass in it resolves its display name to a
 * location.
 */
package de.lorvetor.navigation;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
  /**
   * Name-to-position map rebuilt from the config on each update and read when a menu compass is
   * clicked.
   */
  Map<String, Location> navilocs = new HashMap<String, Location>();
  /**
   * Swapped for a new inventory by createInv, so a menu opened before an update keeps its old
   * contents.
   */
  Inventory inv;

  public void onEnable() {
    // Without this registration neither handler would receive events.
    getServer().getPluginManager().registerEvents(this, this);

    // Fills the map and menu so inv exists before any command or click; saveConfig then writes the
    // config to disk.
    this.updateLocations();
    this.saveConfig();
  }

  public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

    if (label.equalsIgnoreCase("navi")) {
      Player p = (Player) sender;

      // Players lacking the permission get no reply; returning true suppresses Bukkit's usage
      // message.
      if (!p.hasPermission("system.navigation")) {
        return true;
      }

      if (args.length == 0) {
        p.openInventory(this.inv);
      }

      // Dots are path separators in the config, so dotted names would become nested sections and
      // are not stored; "home" becomes config.home.world, .x, .y and .z.
      if (args.length == 1 && !args[0].contains(".")) {

        String locname = args[0];

        // Only world name and coordinates are saved, not yaw or pitch.
        this.getConfig().set("config." + locname + ".world", p.getLocation().getWorld().getName());
        this.getConfig().set("config." + locname + ".x", p.getLocation().getX());
        this.getConfig().set("config." + locname + ".y", p.getLocation().getY());
        this.getConfig().set("config." + locname + ".z", p.getLocation().getZ());

        this.saveConfig();

        p.sendMessage(
            "§7[§eNavigation§7] §aNavi Location §e" + locname + " §agesetzt.");

        // Rebuilds map and menu so the new name appears at once.
        this.updateLocations();

        return true;
      } else if (args.length == 2 && args[0].equalsIgnoreCase("del")) {
        String locname = args[1];

        // Nulling the section drops the whole entry; a name that was never set is still reported
        // as deleted.
        this.getConfig().set("config." + locname, null);
        this.saveConfig();

        p.sendMessage(
            "§7[§eNavigation§7] §cNavi Location §e" + locname + " §cgelöscht.");

        this.updateLocations();

        return true;
      }
    }

    return true;
  }

  public void updateLocations() {
    this.navilocs.clear();

    FileConfiguration config = this.getConfig();

    // An empty menu is built when nothing is saved, so inv is assigned in every case.
    if (config.getConfigurationSection("config") == null) {
      this.createInv();
      return;
    }

    // getKeys(false) yields just the location names, not their nested keys.
    for (String key : config.getConfigurationSection("config").getKeys(false)) {

      // A world that is not loaded gives null here, and the Location then has no world.
      World w = this.getServer().getWorld(config.getString("config." + key + ".world"));
      double x = config.getDouble("config." + key + ".x");
      double y = config.getDouble("config." + key + ".y");
      double z = config.getDouble("config." + key + ".z");

      Location l = new Location(w, x, y, z);

      this.navilocs.put(key, l);
    }

    this.createInv();
  }

  public void createInv() {
    // The click handler recognises the menu by this exact title; addItem uses the first free
    // slots, so at most 27 locations fit.
    this.inv = Bukkit.createInventory(null, 27, "§7Navigationsgerät");

    // Slots follow HashMap order, not the order names were added.
    for (String key : this.navilocs.keySet()) {

      ItemStack is = new ItemStack(Material.COMPASS);

      ItemMeta im = is.getItemMeta();
      im.setDisplayName("§6" + key);
      is.setItemMeta(im);

      this.inv.addItem(is);
    }

  }

  @EventHandler
  public void onInventoryClick(InventoryClickEvent event) {
    Player player = (Player) event.getWhoClicked();

    if (!(event.getWhoClicked() instanceof Player)) {
      return;
    }

    if (event.getInventory().getName().equalsIgnoreCase("§7Navigationsgerät")) {
      // Cancelling stops compasses from being taken out of the menu, whatever is clicked.
      event.setCancelled(true);

      ItemStack i = event.getCurrentItem();

      if (i == null) {
        return;
      }

      if (i.getType() == Material.AIR
          || i.getType() != Material.COMPASS) {
        return;
      }

      String locname = i.getItemMeta().getDisplayName();
      // Drops the "§6" colour code added in createInv to recover the key, so "§6home" becomes
      // "home".
      locname = locname.replace("§6", "");

      Location loc = this.navilocs.get(locname);

      if (loc == null) {
        return;
      }

      // Straight-line distance cut to whole blocks, e.g. 7.6 shows as 7.
      int distance = (int) player.getLocation().distance(loc);

      // Redirects all compasses this player carries to the chosen location.
      player.setCompassTarget(loc);

      player.sendMessage("§7Navigationsziel: §e" + locname);
      player.sendMessage("§7Entfernung: §e" + distance + " Blöcke");

      player.closeInventory();
    }
  }

  @EventHandler
  public void onPlayerInteract(PlayerInteractEvent e) {
    if (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {

      Player p = e.getPlayer();
      // Any compass opens the menu here, regardless of its name or the player's game mode.
      if (p.getItemInHand().getType().equals(Material.COMPASS)) {
        p.openInventory(this.inv);
      }
    }
  }
}
