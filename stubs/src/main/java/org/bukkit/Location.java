// Bukkit API stand-in.
package org.bukkit;

public class Location {
  final World world;
  final double x, y, z;

  public Location(World world, double x, double y, double z) {
    this.world = world;
    this.x = x;
    this.y = y;
    this.z = z;
  }

  public World getWorld() {
    return world;
  }

  public double getX() {
    return x;
  }

  public double getY() {
    return y;
  }

  public double getZ() {
    return z;
  }

  /**
   * Ignores worlds, whereas Bukkit throws when the worlds differ.
   */
  public double distance(Location other) {
    return Math.hypot(Math.hypot(x - other.x, y - other.y), z - other.z);
  }
}
