// Bukkit API stand-in: a point in a world.
package org.bukkit;

public class Location {
    private World world;
    private double x;
    private double y;
    private double z;

    Location(World world, double x, double y, double z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public World getWorld() {
        return world;
    }

    @Override
    public String toString() {
        // Prints only x,y,z, while Bukkit's Location.toString also names the world, pitch and yaw.
        return x + "," + y + "," + z;
    }
}
