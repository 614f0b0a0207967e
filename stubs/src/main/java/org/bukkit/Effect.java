// Bukkit API stand-in.
package org.bukkit;

public enum Effect {
	COLOURED_DUST, LAVA_POP
}
