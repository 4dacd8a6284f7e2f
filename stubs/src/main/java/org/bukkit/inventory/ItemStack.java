// Bukkit API stand-in.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
  final Material type;
  ItemMeta meta;

  public ItemStack(Material type) {
    this.type = type;
  }

  public Material getType() {
    return type;
  }

  public ItemMeta getItemMeta() {
    // Gives the stored meta itself, whereas Bukkit returns a copy.
    return meta == null ? new ItemMeta() : meta;
  }

  public void setItemMeta(ItemMeta meta) {
    this.meta = meta;
  }

  public boolean hasItemMeta() {
    return meta != null;
  }
}
