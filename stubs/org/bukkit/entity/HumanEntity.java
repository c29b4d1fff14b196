// Bukkit API stand-in: a human, such as a player.
package org.bukkit.entity;

public abstract class HumanEntity {
}
