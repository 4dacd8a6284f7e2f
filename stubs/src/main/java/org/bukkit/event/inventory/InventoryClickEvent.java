// Bukkit API stand-in.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent {
  final Player whoClicked;
  final Inventory inventory;
  final int slot;
  public boolean cancelled;

  public InventoryClickEvent(Player whoClicked, Inventory inventory, int slot) {
    this.whoClicked = whoClicked;
    this.inventory = inventory;
    this.slot = slot;
  }

  /**
   * Returns Player here, whereas Bukkit returns HumanEntity.
   */
  public Player getWhoClicked() {
    return whoClicked;
  }

  public Inventory getInventory() {
    return inventory;
  }

  public ItemStack getCurrentItem() {
    return inventory.items[slot];
  }

  public void setCancelled(boolean cancelled) {
    this.cancelled = cancelled;
  }
}
