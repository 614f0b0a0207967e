// Bukkit API stand-in.
package org.bukkit;

import org.bukkit.util.Vector;

public record Location(double x, double y, double z, double yaw) {
	/**
	 * Returns a new Location, whereas Bukkit's add and subtract change this one and return it.
	 */
	public Location add(double x, double y, double z) { return new Location(this.x + x, this.y + y, this.z + z, yaw); }
	public Location subtract(double x, double y, double z) { return add(-x, -y, -z); }
	public Block getBlock() { return Bukkit.server.blocks.computeIfAbsent(Math.floor(x) + " " + Math.floor(y) + " " + Math.floor(z), spot -> new Block()); }
	public Vector getDirection() { return new Vector(-Math.sin(Math.toRadians(yaw)), 0, Math.cos(Math.toRadians(yaw))); }
	public double distance(Location to) { return Math.hypot(x - to.x, Math.hypot(y - to.y, z - to.z)); }

	public static class Block {
		public Material type = Material.AIR;

		public Material getType() { return type; }
	}
}
