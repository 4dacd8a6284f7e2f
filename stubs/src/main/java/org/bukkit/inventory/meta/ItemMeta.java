// Bukkit API stand-in.
package org.bukkit.inventory.meta;

/**
 * A plain class here, unlike Bukkit, where ItemMeta is an interface.
 */
public class ItemMeta {
  String displayName;

  public void setDisplayName(String displayName) {
    this.displayName = displayName;
  }

  public String getDisplayName() {
    return displayName;
  }

  public boolean hasDisplayName() {
    return displayName != null;
  }
}
