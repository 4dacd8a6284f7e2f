/*
 * Lets players with the permission save named positions in the plugin config and pick one from a
 * 27-slot chest menu of compasses, which points their compass at that position and reports the
 * distance. Commands add or remove entries under the "config" section and then call
 * updateLocations, which refills navilocs from the config and has createInv rebuild the menu from
 * that map. Both event handlers use the shared inv and navilocs fields: right-clicking with a
 * compass opens the menu, and clicking a compass in it maps its display name back to a location.
 * The permission check applies only to the command, not to the right-click.
 */
package de.norlario.mineznavi;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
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

public class Main extends JavaPlugin implements Listener 
{
	/**
	 * Location names to positions, refilled from the config by updateLocations and read by the
	 * click handler to resolve a chosen compass.
	 */
	Map<String, Location> navilocs = new HashMap<String, Location>();
	/**
	 * Replaced by each createInv call, so a menu already open keeps showing the entries it was
	 * built with.
	 */
	Inventory inv;
	
	public void onEnable() 
	{
		// Registering this object as a listener is what routes events to the two handlers below.
		getServer().getPluginManager().registerEvents(this, this);
		
		// Builds the map and menu before any command or click can use inv; saveConfig then writes
		// the loaded config back to disk.
		updateLocations();
		saveConfig();
	}
	
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		
		if(label.equalsIgnoreCase("mznavi")) 
		{
			Player p = (Player) sender;
			
			// Non-operators get no reply, and returning true also keeps Bukkit from printing the
			// command's usage text.
			if(!p.isOp()) return true;
			
			if(args.length == 0) 
			{
				p.openInventory(inv);
			}
			
			// The config treats a dot as a path separator, so a name such as "a.b" would split
			// into nested sections and is not stored; "spawn" is stored as config.spawn.world, .x,
			// .y and .z.
			if(args.length == 1 && !args[0].contains(".")) 
			{
				
				String locname = args[0];
				
				// Only the world name and coordinates are kept; the facing direction is not saved.
				getConfig().set("config." + locname + ".world", p.getLocation().getWorld().getName());
				getConfig().set("config." + locname + ".x", p.getLocation().getX());
				getConfig().set("config." + locname + ".y", p.getLocation().getY());
				getConfig().set("config." + locname + ".z", p.getLocation().getZ());
				
				saveConfig();
				
				p.sendMessage("§4Navi Location "+ locname + " gesetzt.");
				
				// Reloading puts the new entry in the map and in a freshly built menu.
				updateLocations();
				
				return true;
			}
			else if(args.length == 2 && args[0].equalsIgnoreCase("del")) 
			{
				String locname = args[1];
				
				
				// Nulling the section removes the entry together with its four keys; an unknown
				// name is still saved and reported as deleted.
				getConfig().set("config." + locname , null);
				saveConfig();
				
				p.sendMessage("§4Navi Location "+ locname + " gelöscht.");
				
				updateLocations();
				
				return true;
			}
		}
		
		return true;
	}
	
	public void updateLocations() 
	{
		navilocs.clear();
		
		FileConfiguration config = getConfig();
		
		// With no saved entries the menu is still built, empty, so inv is set once this method
		// returns.
		if(config.getConfigurationSection("config") == null) 
		{
			createInv();
			return;
		}
		
		// getKeys(false) returns only direct children, the location names, not their world and
		// coordinate keys.
		for(String key : config.getConfigurationSection("config").getKeys(false)) 
		{
			
			// getWorld returns null for a world that is not loaded, leaving the Location without a
			// world.
			World w = getServer().getWorld(config.getString("config."+ key + ".world"));
			double x = config.getDouble("config."+ key + ".x");
			double y = config.getDouble("config."+ key + ".y");
			double z = config.getDouble("config."+ key + ".z");
			
			Location l = new Location(w, x, y, z);
			
			navilocs.put(key,l);
		}
		
		createInv();
	}
	
	public void createInv() 
	{
		// This title is what the click handler compares to recognise the menu; addItem fills the
		// first free slots, so at most 27 names get a compass.
		inv = Bukkit.createInventory(null, 27, "§7Navigationsgerät");
		
		// HashMap iteration order, so slot order does not follow the order in which names were
		// saved.
		for(String key : navilocs.keySet()) 
		{
			
			ItemStack is = new ItemStack(Material.COMPASS);
			
			ItemMeta im = is.getItemMeta();
			im.setDisplayName("§6" + key);
			is.setItemMeta(im);
			
			inv.addItem(is);
		}
		
	}
	
		@EventHandler
		public void onInventoryClick(InventoryClickEvent event){
			Player player = (Player) event.getWhoClicked();
			
			if (!(event.getWhoClicked() instanceof Player)) {
				return;
			}
			if (event.getInventory().getName().equalsIgnoreCase("§7Navigationsgerät")) {
				// Cancelling keeps items from being moved in the menu, even when the click then
				// does nothing else.
				event.setCancelled(true);
				
				ItemStack i = event.getCurrentItem();
				
				if(i == null) {
					return;
				}
	 			
				if (i.getType() == Material.AIR || i.getType() != Material.COMPASS) {
					return;
				}
				
				String locname = i.getItemMeta().getDisplayName();
				// Removes the "§6" colour prefix set in createInv to get back the map key, e.g.
				// "§6spawn" becomes "spawn".
				locname = locname.replace("§6", "");
				
				Location loc = navilocs.get(locname);
				
				if(loc == null) {
					return;
				}
				
				// Straight-line distance in blocks, truncated by the cast, e.g. 12.9 shows as 12.
				int distance = (int) player.getLocation().distance(loc);
				
				// Every compass the player holds now points at this location.
				player.setCompassTarget(loc);
				
				player.sendMessage("§7Navigationsziel: §e" + locname);
				player.sendMessage("§7Entfernung: §e" + distance + " Blöcke");
				
				player.closeInventory();
			}
		}
		
		@EventHandler
		public void onPlayerInteract(PlayerInteractEvent e) 
		{
			if (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) 
			{

				Player p = e.getPlayer();
				// The menu opens only for a compass whose display name contains "Navi", and
				// players in creative mode are excluded just below.
				if (p.getItemInHand().getType().equals(Material.COMPASS) && p.getItemInHand().hasItemMeta())
				{
					if (p.getItemInHand().getItemMeta().hasDisplayName()) 
					{
						if (p.getItemInHand().getItemMeta().getDisplayName().contains("Navi")) 
						{
							if(p.getGameMode().equals(GameMode.CREATIVE)) return;
							
							p.openInventory(inv);
						}
					}
					

				}
			}
		}
}
