// Bukkit API stand-in.
package org.bukkit;

import org.bukkit.inventory.Inventory;

public class Bukkit {
  /**
   * The size is not checked here; Bukkit requires a multiple of 9.
   */
  public static Inventory createInventory(Object holder, int size, String title) {
    return new Inventory(size, title);
  }
}
