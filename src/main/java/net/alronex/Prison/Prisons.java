/*
 * A name-to-Location map whose put lower-cases each key and whose contains matches names while
 * ignoring case, so storing "Jail" keeps "jail" and contains("JAIL") finds it.
 */
package net.alronex.Prison;

import java.util.HashMap;

import org.bukkit.Location;

class Prisons extends HashMap<String, Location> {
    // As this will be case insensitive
    @Override
    public Location put(String key, Location value) {
        return super.put(key.toLowerCase(), value);
    }

    public boolean contains(String key) {
        for (String str : super.keySet())
            if (key.equalsIgnoreCase(str)) return true;
        return false;
    }
}
