// Bukkit API stand-in.
package org.bukkit.inventory;

public class Inventory {
  public final ItemStack[] items;
  final String title;

  public Inventory(int size, String title) {
    items = new ItemStack[size];
    this.title = title;
  }

  public String getName() {
    return title;
  }

  /**
   * Drops the item when full, whereas Bukkit returns the leftovers.
   */
  public void addItem(ItemStack item) {
    for (int i = 0; i < items.length; i++) {
      if (items[i] == null) {
        items[i] = item;
        return;
      }
    }
  }
}
