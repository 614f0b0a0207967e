// Bukkit API stand-in.
package org.bukkit.command;

import java.util.*;

public class CommandSender {
	public List<String> messages = new ArrayList<>();
	public Set<String> permissions = new HashSet<>();

	public void sendMessage(String message) { messages.add(message); }
	/**
	 * Only added names count, unlike Bukkit's permission defaults.
	 */
	public boolean hasPermission(String permission) { return permissions.contains(permission); }
}
