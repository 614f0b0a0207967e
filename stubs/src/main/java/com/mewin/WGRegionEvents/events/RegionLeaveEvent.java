// WGRegionEvents stand-in.
package com.mewin.WGRegionEvents.events;

import com.sk89q.worldguard.protection.regions.ProtectedRegion;
import org.bukkit.entity.Player;

public record RegionLeaveEvent(ProtectedRegion region, Player player) {
	public ProtectedRegion getRegion() { return region; }
	public Player getPlayer() { return player; }
}
