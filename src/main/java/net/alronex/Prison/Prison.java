/*
 * Plugin entry point that sends players killed by a permitted player to a nearby prison when they
 * respawn. A death whose killer has prison.imprison and whose victim lacks prison.immune marks the
 * victim in playersToImprison. The highest-priority respawn handler moves the respawn point to the
 * nearest prison within 500 blocks and shifts the player to imprisonedPlayers; the MONITOR handler
 * then tells them and clears that mark. Quitting drops both marks, and onEnable wires the commands
 * to one shared Warden.
 */
package net.alronex.Prison;

import java.util.HashSet;
import java.util.Set;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Prison extends JavaPlugin implements Listener {

    /**
     * Victims awaiting a respawn; a player stays here across respawns until a prison is in range
     * when they respawn.
     */
    Set<Player> playersToImprison = new HashSet<>();
    /**
     * Players whose respawn was redirected, kept only until the MONITOR handler has told them.
     */
    Set<Player> imprisonedPlayers = new HashSet<>();

    Logger log;
    Warden warden;

    @Override
    public void onEnable() {
        log = getLogger();
        warden = new Warden(this);
        getServer().getPluginManager().registerEvents(this, this);
        getCommand("prison").setExecutor(new BaseCmd(this));
        getCommand("addprison").setExecutor(new AddPrison(warden));
        getCommand("removeprison").setExecutor(new RemovePrison(warden));
        getCommand("listprisons").setExecutor(new ListPrisons(warden));
    }

    @EventHandler
    private void onEntityDeath(EntityDeathEvent entityDeathEvent) {
        if (entityDeathEvent.getEntityType() != EntityType.PLAYER) return;
        Player p = (Player) entityDeathEvent.getEntity();

        // getKiller is null when no player made the kill, such as a fall or a mob, and those
        // deaths are ignored.
        if (p.getKiller() == null) return;
        if (!p.getKiller().hasPermission("prison.imprison")) return;
        if (p.hasPermission("prison.immune")) return;
        playersToImprison.add(p);
    }

    @EventHandler(priority = EventPriority.HIGHEST)
    private void onPlayerRespawn(PlayerRespawnEvent e) {
        Player p = e.getPlayer();
        if (!playersToImprison.contains(p)) return;

        Location nearbyPrison = getNearbyPrison(p.getLocation());
        // With no prison in range the player keeps their normal respawn and stays marked for the
        // next one.
        if (nearbyPrison != null) {
            e.setRespawnLocation(nearbyPrison);
            imprisonedPlayers.add(p);
            playersToImprison.remove(p);
        }
    }

    /**
     * MONITOR runs after every other priority, so the message goes out only once the redirect is
     * in place.
     */
    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    private void onPlayerRespawnMonitor(PlayerRespawnEvent e) {
        Player p = e.getPlayer();
        if (imprisonedPlayers.contains(p)) {
            p.sendMessage(ChatColor.DARK_GRAY + "You have been sent to prison!");
            imprisonedPlayers.remove(p);
        }
    }

    @EventHandler
    private void onPlayerQuit(PlayerQuitEvent playerQuitEvent) {
        Player p = playerQuitEvent.getPlayer();
        playersToImprison.remove(p);
        imprisonedPlayers.remove(p);
    }

    private Location getNearbyPrison(Location loc) {
        Set<Location> prisons = warden.getLocations();
        Location nearestPrison = null;
        // NaN stands for no candidate yet; a prison in another environment also scores NaN, and
        // because NaN < d is false it never replaces a real candidate.
        Double distance = Double.NaN;

        for (Location location : prisons) {
            Double locDistance = getDistance(location, loc);

            if (distance.isNaN() || locDistance < distance) {
                nearestPrison = location;
                distance = locDistance;
            }
        }

        // With no prisons, or only ones in other environments, distance stays NaN; NaN < 500 is
        // false, so null is returned.
        if (distance < 500) return nearestPrison;
        else return null;
    }

    // Horizontal distance; NaN when the environments differ
    private Double getDistance(Location pri, Location loc) {
        if (pri.getWorld().getEnvironment() != loc.getWorld().getEnvironment()) return Double.NaN;
        pri = pri.clone(); loc = new Location(pri.getWorld(), loc.getX(), loc.getY(), loc.getZ());
        // Height is ignored: (0,10,0) to (3,90,4) gives 5. The copies leave the caller's Locations
        // unchanged, and share a world, as distance() refuses two.
        pri.setY(0); loc.setY(0);
        return pri.distance(loc);
    }
}
