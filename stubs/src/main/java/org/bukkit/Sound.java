// Bukkit API stand-in.
package org.bukkit;

public enum Sound {
	VILLAGER_DEATH, LEVEL_UP, WITHER_SHOOT
}
