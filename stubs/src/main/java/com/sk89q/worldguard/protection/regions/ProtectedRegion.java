// WorldGuard stand-in.
package com.sk89q.worldguard.protection.regions;

public record ProtectedRegion(String id) {
	public String getId() { return id; }
}
