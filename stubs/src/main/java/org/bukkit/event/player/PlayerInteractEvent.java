// Bukkit API stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;

public class PlayerInteractEvent {
  final Player player;
  final Action action;

  /**
   * Bukkit's event also carries the item and the clicked block.
   */
  public PlayerInteractEvent(Player player, Action action) {
    this.player = player;
    this.action = action;
  }

  public Player getPlayer() {
    return player;
  }

  public Action getAction() {
    return action;
  }
}
