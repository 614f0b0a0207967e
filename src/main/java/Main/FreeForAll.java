/*
 * Runs a Bukkit plugin with a free-for-all arena tied to the WorldGuard region "ffa", a /fix
 * command, jump pads and a compass tracker. Entering the region puts the player's name in
 * ffaPlayers and stores their items in the inventory and armor maps, which the leave handler reads
 * back. The death handler acts only for names in ffaPlayers, so it depends on that enter/leave
 * order. Kill counts persist in the plugin config under "Spieler.<name>.Level", which getLevel
 * reads and onDeath increments.
 */
package Main;

import com.mewin.WGRegionEvents.events.RegionEnterEvent;
import com.mewin.WGRegionEvents.events.RegionLeaveEvent;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.Vector;

public class FreeForAll extends JavaPlugin implements Listener {

	/**
	 * Snapshots keyed by player name, written on region entry and read on exit; a second entry
	 * overwrites the earlier snapshot.
	 */
	HashMap<String, ItemStack[]> inventory = new HashMap<String, ItemStack[]>();
	HashMap<String, ItemStack[]> armor = new HashMap<String, ItemStack[]>();
	ArrayList<String> Fix = new ArrayList<String>();
	int kills = 0;
	/**
	 * Names of players currently inside the region; duplicates are possible if an entry fires
	 * twice, and remove drops only one copy.
	 */
	ArrayList<String> ffaPlayers = new ArrayList<String>();
	String prefix = "§6FFA §8>>";

	@Override
	public void onEnable() {
		System.out.println("[RegionFFA] FFA Loaded");
		System.out.println("[RegionFFA] Fix Command Loaded");
		System.out.println("[RegionFFA] Jumppads Loaded");
		System.out.println("[RegionFFA] Tracker Loaded");
		// The class is its own listener, so every @EventHandler method below is active once the
		// plugin is enabled.
		getServer().getPluginManager().registerEvents(this, this);
	}

	@Override
	public void onDisable() {
		System.out.println("[RegionFFA] FFA UnLoaded");
		System.out.println("[RegionFFA] Fix Command UnLoaded");
		System.out.println("[RegionFFA] Jumppads UnLoaded");
		System.out.println("[RegionFFA] Tracker UnLoaded");
	}

	public Integer getLevel(Player p) {
		// getInt returns 0 when the path is absent, so a player with no recorded kills has level
		// 0.
		return getConfig().getInt("Spieler." + p.getName() + ".Level");

	}

	public void Clear(Player p) {

		p.getInventory().clear();
		// Passing null empties all armor slots as well as the main contents cleared above.
		p.getInventory().setArmorContents(null);
		p.updateInventory();
	}

	@EventHandler
	public void onRegionEnter(RegionEnterEvent e) {
		if (e.getRegion().getId().equals("ffa")) {
			Player p = e.getPlayer();
			p.sendMessage(prefix + "§eDu hast §6FFA §ebetreten.");
			p.sendMessage(prefix + "§cDein Inventar wurde gespeichert");
			p.sendMessage(prefix);
			p.sendMessage(prefix);
			p.sendMessage(prefix + "§6§lDas Redstone zeigt dir deinen Killstreak an");
			p.sendMessage(prefix);
			p.sendMessage(prefix);
			p.sendMessage(prefix);
			p.sendMessage(prefix + "§ePunkte System kommt nocht!");
			ffaPlayers.add(p.getName());
			// The arrays are taken before clear() below, so the stored snapshot keeps the items
			// that are about to be replaced.
			inventory.put(p.getName(), p.getInventory().getContents());
			armor.put(p.getName(), p.getInventory().getArmorContents());
			p.getInventory().clear();
			p.getInventory().addItem(new ItemStack(org.bukkit.Material.STONE_SWORD));
			p.getInventory().addItem(new ItemStack(org.bukkit.Material.FISHING_ROD));
			p.getInventory().addItem(new ItemStack(org.bukkit.Material.BOW));
			// Slot 6 is set directly, so the arrows sit in that hotbar slot regardless of where
			// addItem placed the three items above.
			p.getInventory().setItem(6, new ItemStack(org.bukkit.Material.ARROW, 5));
			p.getInventory().setBoots(new ItemStack(org.bukkit.Material.IRON_BOOTS));
			p.getInventory().setLeggings(new ItemStack(org.bukkit.Material.IRON_LEGGINGS));
			p.getInventory().setChestplate(new ItemStack(org.bukkit.Material.CHAINMAIL_CHESTPLATE));
			p.getInventory().setHelmet(new ItemStack(org.bukkit.Material.IRON_HELMET));

		}
	}

	@EventHandler
	public void onRegionLeave(RegionLeaveEvent e) {
		if (e.getRegion().getId().equals("ffa")) {
			Player p = e.getPlayer();
			p.sendMessage(prefix + "§eDu hast §6FFA §everlassen.");
			p.sendMessage(prefix);
			p.sendMessage(prefix);
			p.sendMessage(prefix + "§cHier hast du dein Inventar wieder");
			ffaPlayers.remove(p.getName());
			Clear(p);
			// Contents are restored only when a snapshot exists; a player with none keeps the
			// emptied inventory from Clear.
			ItemStack[] contents = inventory.get(p.getName());
			if (contents != null) {
				p.getInventory().setContents(contents);
			}
			p.getInventory().setArmorContents(armor.get(p.getName()));
		}

	}

	@EventHandler
	public void onDeath(PlayerDeathEvent e) {
		Player p = e.getEntity();
		Player killer = p.getKiller();
		// The instanceof test also rejects a null killer, so deaths without a player killer, or
		// outside the arena, change nothing.
		if (killer instanceof Player && ffaPlayers.contains(p.getName())) {
			// The victim is told who killed them only while the killer's stored count is 0 or 1,
			// read before this kill is added.
			if (getLevel(killer) < 2) {
				p.sendMessage(prefix + "§4Du wurdest von §a" + killer.getName() + " §4getötet");
			}
			p.sendMessage(prefix);
			p.sendMessage(prefix);
			p.sendMessage(prefix);
			p.sendMessage(prefix);
			p.sendMessage(prefix + "§e§oPunkte kommen Bald");
			p.playSound(p.getLocation(), Sound.VILLAGER_DEATH, 1F, 2F);
			killer.sendMessage("§cDu hast den Spieler §a " + p.getName() + " §cgetötet");
			killer.sendMessage(prefix);
			killer.sendMessage(prefix);
			killer.sendMessage(prefix);
			killer.sendMessage(prefix);
			killer.sendMessage(prefix + "§e§oPunkte kommen Bald!");
			killer.setHealth(20);
			killer.setFoodLevel(20);
			killer.playSound(p.getLocation(), Sound.LEVEL_UP, 2F, 2F);
			killer.playEffect(p.getLocation(), Effect.COLOURED_DUST, 3);
			// Slot 8 is overwritten with redstone on each kill, replacing whatever the killer held
			// there.
			killer.getInventory().setItem(8, new ItemStack(org.bukkit.Material.REDSTONE));
			// Reads the current count, adds one and saves at once; a killer at 3 is stored as 4.
			int Level = getConfig().getInt("Spieler." + killer.getName() + ".Level");
			Level++;
			getConfig().set("Spieler." + killer.getName() + ".Level", Level);
			saveConfig();
			e.setDroppedExp(0);
			// Clearing drops and experience keeps the arena kit from piling up on the ground.
			e.getDrops().clear();
		}

	}

	private ItemStack newItemStack(Material arrow, int i) {
		return null;
	}

	private ItemStack newItemStack(Material bow) {
		return null;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// The label is matched instead of cmd.getName(), and every path returns true, so Bukkit
		// never prints a usage message; senders without permission get no reply.
		if (label.equalsIgnoreCase("fix")) {
			if (sender.hasPermission("system.fix")) {
				if (args.length == 1) {
					String name = args[0];
					if (Bukkit.getPlayer(name) != null) {
						Player target = Bukkit.getPlayer(name);
						fixPlayer(target);
						sender.sendMessage(
								prefix + "§bDu hast den Spieler §a" + target.getName() + " §7Gefixt §8/ §7De-Ghostet");
					} else {
						sender.sendMessage("§3§lSystem §8>> §cDieser Spieler ist nicht Online");
					}
				} else {
					sender.sendMessage("§3§lSystem §8>> §c/fix (Spieler)");
				}
			}
		} else {
			sender.sendMessage("§c§lError ask an Admin!!");
		}
		return true;
	}

	public void fixPlayer(Player player) {
		player.sendMessage("§3§lSystem §8>> §bDu wurdest gefixt!");
		// Lifting the player half a block before the hide/show cycle forces their position to be
		// resent to clients.
		player.teleport(player.getLocation().add(0, 0.5, 0));
		refreshPlayer(player);

	}

	// Hides the player from everyone and shows them again shortly after
	public void refreshPlayer(final Player player) {
		for (Player players : Bukkit.getOnlinePlayers()) {
			players.hidePlayer(player);
		}

		Bukkit.getScheduler().runTaskLater(this, new Runnable() {
			@Override
			public void run() {
				for (Player players : Bukkit.getOnlinePlayers()) {
					players.showPlayer(player);
				}
			}
		}, 2L);
	}

	// Jump pad: gold pressure plate on an iron block launches the player forward
	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		// Runs on every movement event, so both block checks stay cheap: the plate at the feet,
		// then the block directly beneath it.
		if (p.getLocation().getBlock().getType() == org.bukkit.Material.GOLD_PLATE) {
			if (p.getLocation().subtract(0, 1, 0).getBlock().getType() == org.bukkit.Material.IRON_BLOCK) {

				// Facing straight along an axis gives direction (0,0,-1), which becomes (0,1,-4):
				// four units forward with a fixed upward push of 1.
				Vector v = p.getLocation().getDirection().multiply(4).setY(1);
				p.setVelocity(v);
				p.playEffect(p.getLocation(), org.bukkit.Effect.LAVA_POP, 3);
				p.playSound(p.getLocation(), Sound.WITHER_SHOOT, 0.5f, 2f);

			}
		}

	}

	@EventHandler
	public void onInteract(PlayerInteractEvent e) {

		Player p = e.getPlayer();

		// Reacts to any interaction while holding a compass, whether or not a block was clicked.
		if (e.getMaterial() == org.bukkit.Material.COMPASS) {

			Player target = getNearest(p);

			if (target == null) {
				p.sendMessage("§9§lTracker §8>> §cEs ist kein Spieler in deiner Nähe");

			} else {
				// The cast truncates, so 1.9 blocks is reported as 1 and gets the singular
				// "Block".
				int blocks = (int) p.getLocation().distance(target.getLocation());
				p.sendMessage("§9§lTracker §8>> §eDer Spieler §a " + target.getName() + " §eist §6" + blocks
						+ (blocks == 1 ? " Block" : " Blöcke") + " §evon dir entfernt!");

				p.setCompassTarget(target.getLocation());
			}
		}
	}

	public Player getNearest(Player p) {

		double max_distance = Double.MAX_VALUE;
		Player target = null;
		// Searches a box reaching 3000 blocks from the player on each axis; the player calling it
		// is not among the results.
		for (Entity entity : p.getNearbyEntities(3000, 3000, 3000)) {
			if (entity instanceof Player) {
				double dis = p.getLocation().distance(entity.getLocation());
				// Strict comparison keeps the first of equally distant players; null is returned
				// when no player is in range.
				if (dis < max_distance) {
					max_distance = dis;
					target = (Player) entity;
				}
			}
		}
		return target;
	}
}
