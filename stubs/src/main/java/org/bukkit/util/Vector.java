// Bukkit API stand-in.
package org.bukkit.util;

public record Vector(double x, double y, double z) {
	/**
	 * Returns a copy, whereas Bukkit's Vector changes itself.
	 */
	public Vector multiply(double factor) { return new Vector(x * factor, y * factor, z * factor); }
	public Vector setY(double y) { return new Vector(x, y, z); }
}
