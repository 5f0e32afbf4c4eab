// Stand-in for the Bukkit API's Location: a point in a world.
package org.bukkit;

public class Location {

    private final World world;
    private final double x, z;
    private double y;

    public Location(World world, double x, double y, double z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public World getWorld() {
        return world;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public void setY(double y) {
        this.y = y;
    }

    @Override
    public Location clone() {
        return new Location(world, x, y, z);
    }

    /** Straight-line distance; like a server's, it refuses two different worlds. */
    public double distance(Location o) {
        if (world != o.world) throw new IllegalArgumentException("Cannot measure distance between worlds");
        return Math.sqrt((x - o.x) * (x - o.x) + (y - o.y) * (y - o.y) + (z - o.z) * (z - o.z));
    }
}
