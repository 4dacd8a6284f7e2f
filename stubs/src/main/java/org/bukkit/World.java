// Bukkit API stand-in.
package org.bukkit;

/**
 * Holds only a name, while Bukkit's World has much more.
 */
public class World {
  final String name;

  public World(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }
}
