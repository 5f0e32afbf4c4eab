/*
 * Holds a prison's world name and coordinates, built from a saved configuration section or from a
 * live Location. toLocation looks the world up by name on each call, and serialize gives the map
 * that is saved back.
 */
package net.alronex.Prison;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.ConfigurationSection;

/**
 * A prison's place as prisons.yml holds it: the world's name and x, y, z.
 */
class SLocation {

    private final String world;
    private final double x, y, z;

    public SLocation(ConfigurationSection section) {
        world = section.getString("world");
        x = section.getDouble("x");
        y = section.getDouble("y");
        z = section.getDouble("z");
    }

    public SLocation(Location loc) {
        world = loc.getWorld().getName();
        x = loc.getX();
        y = loc.getY();
        z = loc.getZ();
    }

    public Location toLocation() {
        return new Location(Bukkit.getWorld(world), x, y, z);
    }

    public Map<String, Object> serialize() {
        // A LinkedHashMap keeps the keys in world, x, y, z order, which is the order prisons.yml
        // lists them in.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("world", world);
        map.put("x", x);
        map.put("y", y);
        map.put("z", z);
        return map;
    }
}
