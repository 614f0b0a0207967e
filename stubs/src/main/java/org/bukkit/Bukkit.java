// Bukkit API stand-in: the server with one world, plugin manager and scheduler.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.Location.Block;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {
	public static Bukkit server;
	public Map<String, Player> players = new LinkedHashMap<>();
	Map<String, Block> blocks = new HashMap<>();
	public JavaPlugin plugin;
	Map<String, Object> yml = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
	List<Listener> listeners = new ArrayList<>();
	Map<Runnable, Long> tasks = new HashMap<>();

	public Bukkit() throws Exception {
		server = this;
		plugin = (JavaPlugin) Class.forName((String) yml.get("main")).newInstance();
		plugin.onEnable();
	}

	public static Player getPlayer(String name) { return server.players.get(name); }
	public static Collection<Player> getOnlinePlayers() { return server.players.values(); }
	public static Bukkit getScheduler() { return server; }
	public Bukkit getPluginManager() { return this; }
	public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }
	public void runTaskLater(JavaPlugin plugin, Runnable task, long delay) { tasks.put(task, delay); }

	/**
	 * Handler exceptions escape here, while Bukkit catches and logs them. Handlers run in
	 * registration order, ignoring priority.
	 */
	public void call(Object event) throws Exception {
		for (Listener listener : listeners) {
			for (Method handler : listener.getClass().getMethods()) {
				if (handler.isAnnotationPresent(EventHandler.class) && handler.getParameterTypes()[0] == event.getClass()) handler.invoke(listener, event);
			}
		}
	}

	/**
	 * A false result from onCommand is ignored here. Bukkit would send the command's usage text.
	 */
	public void command(CommandSender sender, String line) {
		String[] words = line.split(" ");
		if (((Map<?, ?>) yml.get("commands")).containsKey(words[0])) plugin.onCommand(sender, new Command(), words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	public void tick() {
		for (Runnable task : List.copyOf(tasks.keySet())) {
			if (tasks.merge(task, -1L, Long::sum) <= 0) {
				tasks.remove(task);
				task.run();
			}
		}
	}

	public void stop() { plugin.onDisable(); }
}
