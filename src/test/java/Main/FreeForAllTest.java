/*
 * Tests the free-for-all behaviour on the local Bukkit classes. JUnit builds a new instance for
 * each test, so each test gets a new Bukkit and three registered players. Each test then fires
 * events, commands or ticks and checks inventories, messages, health, config, visibility, position
 * or velocity.
 */
package Main;

import static org.junit.Assert.*;

import com.mewin.WGRegionEvents.events.*;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;
import org.bukkit.*;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.*;
import org.bukkit.inventory.ItemStack;
import org.junit.Test;

public class FreeForAllTest {
	/**
	 * Declared before the players because their constructors register with the server this
	 * creates.
	 */
	Bukkit server = new Bukkit();
	Player al = new Player("Al", new Location(0, 64, 0, 90)), bea = new Player("Bea", new Location(3, 64, 4, 0)), cy = new Player("Cy", new Location(0, 64, 2, 0));

	public FreeForAllTest() throws Exception {}

	@Test
	public void arenaSwapsInventory() throws Exception {
		ItemStack bow = al.inventory.items[0] = al.inventory.armor[3] = new ItemStack(Material.BOW);
		server.call(new RegionEnterEvent(new ProtectedRegion("spawn"), al));
		server.call(new RegionEnterEvent(new ProtectedRegion("ffa"), al));
		assertEquals(5, al.inventory.items[6].amount());
		server.call(new RegionLeaveEvent(new ProtectedRegion("ffa"), al));
		assertSame(bow, al.inventory.items[0]);
		assertSame(bow, al.inventory.armor[3]);
	}

	@Test
	public void killRewardsKiller() throws Exception {
		PlayerDeathEvent death = new PlayerDeathEvent(bea);
		death.drops.add(new ItemStack(Material.BOW));
		bea.killer = al;
		server.call(death);
		server.call(new RegionEnterEvent(new ProtectedRegion("ffa"), bea));
		server.call(death);
		assertTrue(death.drops.isEmpty());
		assertEquals(20, al.health, 0);
		assertEquals(Material.REDSTONE, al.inventory.items[8].type());
		// A new Bukkit makes a new plugin whose config copies JavaPlugin's last saved one, so this
		// reads what was saved rather than the live config.
		assertEquals(1, new Bukkit().plugin.getConfig().getInt("Spieler.Al.Level"));
	}

	@Test
	public void fixRefreshesOnlineTarget() {
		server.command(al, "fix Bea");
		al.permissions.add("system.fix");
		server.command(al, "fix Di");
		assertTrue(al.messages.get(0).endsWith("nicht Online"));
		server.command(al, "fix Bea");
		assertEquals(64.5, bea.location.y(), 0);
		server.tick();
		assertTrue(al.hidden.contains(bea));
		server.tick();
		assertTrue(al.hidden.isEmpty());
	}

	@Test
	public void jumpPadLaunches() throws Exception {
		al.location.getBlock().type = Material.GOLD_PLATE;
		server.call(new PlayerMoveEvent(al));
		// Still null with only the plate. Setting iron in the block below on the next line makes
		// the launch happen.
		assertNull(al.velocity);
		new Location(0, 63, 0, 0).getBlock().type = Material.IRON_BLOCK;
		server.call(new PlayerMoveEvent(al));
		// With yaw 90, getDirection gives x = -sin 90° = -1 and z ≈ 0.
		assertEquals(-4, al.velocity.x(), 1e-9);
	}

	@Test
	public void compassTracksNearest() throws Exception {
		server.call(new PlayerInteractEvent(al, Material.COMPASS));
		// Cy at (0,64,2) is 2 from Al, and Bea at (3,64,4) is 5 away, so Cy is nearest.
		assertTrue(al.messages.get(0).contains("Cy §eist §62"));
		assertSame(cy.location, al.compassTarget);
		// With no online players, getNearbyEntities returns an empty list.
		server.players.clear();
		server.call(new PlayerInteractEvent(al, Material.COMPASS));
		assertTrue(al.messages.get(1).contains("kein Spieler"));
	}
}
