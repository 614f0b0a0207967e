// Bukkit API stand-in.
package org.bukkit.event.player;

import org.bukkit.Material;
import org.bukkit.entity.Player;

public record PlayerInteractEvent(Player player, Material material) {
	public Player getPlayer() { return player; }
	public Material getMaterial() { return material; }
}
