// Bukkit API stand-in: where a click lands.
package org.bukkit.event.inventory;

public class InventoryType {
    public enum SlotType {
        CONTAINER, OUTSIDE
    }
}
