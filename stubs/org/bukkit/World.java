// Bukkit API stand-in: a world, printing its particles.
package org.bukkit;

public class World {
    public void spawnParticle(Particle particle, Location location, int count) {
        System.out.println("particle " + particle + " x" + count + " at " + location);
    }

    /**
     * The offsets are ignored here, unlike Bukkit, which spreads the particles by them.
     */
    public void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY, double offsetZ) {
        spawnParticle(particle, location, count);
    }
}
