// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

public class Player extends CommandSender implements Entity {
	public String name;
	public Location location, compassTarget;
	public Set<Player> hidden = new HashSet<>();
	public PlayerInventory inventory = new PlayerInventory();
	public Player killer;
	public double health;
	public Vector velocity;

	public Player(String name, Location location) {
		this.name = name;
		this.location = location;
		Bukkit.server.players.put(name, this);
	}

	public Location getLocation() { return location; }
	public String getName() { return name; }
	public PlayerInventory getInventory() { return inventory; }
	public void updateInventory() {}
	public Player getKiller() { return killer; }
	public void playSound(Location location, Sound sound, float volume, float pitch) {}
	public void playEffect(Location location, Effect effect, int data) {}
	/**
	 * No range check, whereas Bukkit rejects health outside zero to the maximum.
	 */
	public void setHealth(double health) { this.health = health; }
	public void setFoodLevel(int foodLevel) {}
	public void teleport(Location to) { location = to; }
	public void hidePlayer(Player player) { hidden.add(player); }
	public void showPlayer(Player player) { hidden.remove(player); }
	public void setVelocity(Vector velocity) { this.velocity = velocity; }
	public void setCompassTarget(Location target) { compassTarget = target; }
	/**
	 * Ignores the sizes and returns every other online player, not the entities in that box.
	 */
	public List<Player> getNearbyEntities(double x, double y, double z) { return Bukkit.getOnlinePlayers().stream().filter(player -> player != this).toList(); }

	public static class PlayerInventory {
		public ItemStack[] items = new ItemStack[36], armor = new ItemStack[4];

		public void clear() {
			items = new ItemStack[36];
			setArmorContents(null);
		}

		public void setArmorContents(ItemStack[] armor) { this.armor = armor != null ? armor : new ItemStack[4]; }
		public ItemStack[] getArmorContents() { return armor.clone(); }
		public ItemStack[] getContents() { return items.clone(); }
		public void setContents(ItemStack[] items) { this.items = items.clone(); }
		/**
		 * Uses the first empty slot with no stacking. Bukkit merges stacks and returns leftovers.
		 */
		public void addItem(ItemStack item) { setItem(Arrays.asList(items).indexOf(null), item); }
		public void setItem(int slot, ItemStack item) { items[slot] = item; }
		public void setBoots(ItemStack item) { armor[0] = item; }
		public void setLeggings(ItemStack item) { armor[1] = item; }
		public void setChestplate(ItemStack item) { armor[2] = item; }
		public void setHelmet(ItemStack item) { armor[3] = item; }
	}
}
