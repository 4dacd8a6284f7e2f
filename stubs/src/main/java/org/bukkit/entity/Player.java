// Bukkit API stand-in: prints what the player would see.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Player extends CommandSender {
  public Location location;
  public boolean op;
  public GameMode gameMode = GameMode.SURVIVAL;
  public ItemStack itemInHand = new ItemStack(Material.AIR);
  public Inventory openInventory;

  public void sendMessage(String message) {
    System.out.println(message);
  }

  public boolean isOp() {
    return op;
  }

  /**
   * The permission name is ignored and op status decides, whereas Bukkit checks the named
   * permission.
   */
  public boolean hasPermission(String permission) {
    return op;
  }

  public Location getLocation() {
    return location;
  }

  public GameMode getGameMode() {
    return gameMode;
  }

  public ItemStack getItemInHand() {
    return itemInHand;
  }

  public void openInventory(Inventory inventory) {
    openInventory = inventory;
    System.out.println("menu opened: " + inventory.getName());
    for (int i = 0; i < inventory.items.length; i++) {
      if (inventory.items[i] != null) {
        System.out.println("slot " + i + ": " + inventory.items[i].getItemMeta().getDisplayName());
      }
    }
  }

  public void closeInventory() {
    openInventory = null;
    System.out.println("menu closed");
  }

  public void setCompassTarget(Location target) {
    System.out.println("compass points at " + target.getX() + " " + target.getY() + " " + target.getZ());
  }
}
