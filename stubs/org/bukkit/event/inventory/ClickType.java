// Bukkit API stand-in: mouse buttons.
package org.bukkit.event.inventory;

public enum ClickType {
    LEFT, RIGHT
}
