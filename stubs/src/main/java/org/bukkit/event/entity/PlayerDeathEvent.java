// Bukkit API stand-in.
package org.bukkit.event.entity;

import java.util.*;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class PlayerDeathEvent {
	Player player;
	public List<ItemStack> drops = new ArrayList<>();

	public PlayerDeathEvent(Player player) { this.player = player; }
	public Player getEntity() { return player; }
	public List<ItemStack> getDrops() { return drops; }
	/**
	 * Ignored here, whereas Bukkit sets the dropped experience.
	 */
	public void setDroppedExp(int exp) {}
}
