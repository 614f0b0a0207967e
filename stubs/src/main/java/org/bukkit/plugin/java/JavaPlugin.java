// Bukkit API stand-in.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.command.*;

public class JavaPlugin {
	static FileConfiguration saved = new FileConfiguration();
	FileConfiguration config = (FileConfiguration) saved.clone();

	public void onEnable() {}
	public void onDisable() {}
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }
	public Bukkit getServer() { return Bukkit.server; }
	public FileConfiguration getConfig() { return config; }
	public void saveConfig() { saved = (FileConfiguration) config.clone(); }

	// Bukkit's FileConfiguration, saved in memory.
	public static class FileConfiguration extends java.util.HashMap<String, Object> {
		/**
		 * A non-integer value throws here, whereas Bukkit gives 0.
		 */
		public int getInt(String path) { return (Integer) getOrDefault(path, 0); }
		/**
		 * Keys stay flat, with no nested sections.
		 */
		public void set(String path, Object value) { put(path, value); }
	}
}
