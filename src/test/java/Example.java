/*
 * Scripts one session: Al and Bea enter the ffa region, Al uses a compass, Bea dies with Al as her
 * killer, Al stands on a gold plate over iron, Al runs fix on Bea, two ticks pass, Al leaves and
 * the server stops. Afterwards it prints each player's messages and Al's velocity.
 */
import com.mewin.WGRegionEvents.events.*;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;
import org.bukkit.*;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.*;

// The start: runs RegionFFA on the stand-in server.
public class Example {

	public static void main(String[] args) throws Exception {
		// Created first, because the Player constructors register with the static server this
		// sets.
		Bukkit server = new Bukkit();
		Player al = new Player("Al", new Location(0, 64, 0, 0)), bea = new Player("Bea", new Location(3, 64, 4, 0));
		ProtectedRegion ffa = new ProtectedRegion("ffa");
		server.call(new RegionEnterEvent(ffa, al));
		server.call(new RegionEnterEvent(ffa, bea));
		server.call(new PlayerInteractEvent(al, Material.COMPASS));
		bea.killer = al;
		server.call(new PlayerDeathEvent(bea));
		al.location.getBlock().type = Material.GOLD_PLATE;
		al.location.subtract(0, 1, 0).getBlock().type = Material.IRON_BLOCK;
		server.call(new PlayerMoveEvent(al));
		al.permissions.add("system.fix");
		server.command(al, "fix Bea");
		server.tick();
		server.tick();
		server.call(new RegionLeaveEvent(ffa, al));
		server.stop();
		server.players.values().forEach(player -> System.out.println(player.name + " was told:\n" + String.join("\n", player.messages)));
		System.out.println("Al was launched with " + al.velocity);
	}
}
