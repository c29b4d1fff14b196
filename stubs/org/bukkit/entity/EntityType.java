// Bukkit API stand-in: projectile types.
package org.bukkit.entity;

public enum EntityType {
    /**
     * Only three types.
     */
    ARROW, SNOWBALL, FISHING_HOOK
}
