// Bukkit API stand-in: a projectile.
package org.bukkit.entity;

import org.bukkit.Location;

public class Projectile {
    private Object shooter;
    private EntityType type;
    private Location location;

    public Projectile(Object shooter, EntityType type, Location location) {
        this.shooter = shooter;
        this.type = type;
        this.location = location;
    }

    /**
     * Bukkit's getShooter returns a ProjectileSource, not an Object.
     */
    public Object getShooter() {
        return shooter;
    }

    public EntityType getType() {
        return type;
    }

    public Location getLocation() {
        return location;
    }
}
