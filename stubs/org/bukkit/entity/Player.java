// Stand-in for the Bukkit API's Player: stands somewhere, holds a set of permissions and prints
// each chat line sent to it as "[NAME] text".
package org.bukkit.entity;

import java.io.PrintStream;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {

    private final String name;
    private final Set<String> permissions;
    private final PrintStream out;
    private Location location;
    private Player killer;

    public Player(String name, Location location, Set<String> permissions, PrintStream out) {
        this.name = name;
        this.location = location;
        this.permissions = permissions;
        this.out = out;
    }

    public String getName() {
        return name;
    }

    public Location getLocation() {
        return location;
    }

    public void teleport(Location location) {
        this.location = location;
    }

    /** The player who dealt the last death, or null. */
    public Player getKiller() {
        return killer;
    }

    public void setKiller(Player killer) {
        this.killer = killer;
    }

    @Override
    public void sendMessage(String message) {
        out.println("[" + name + "] " + message);
    }

    @Override
    public boolean hasPermission(String name) {
        return permissions.contains(name);
    }

    /** Equal by name, as a server's players are by account, so one who joins again is the same. */
    @Override
    public boolean equals(Object o) {
        return o instanceof Player && ((Player) o).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
