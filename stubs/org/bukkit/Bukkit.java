// Bukkit API stand-in: the server and its inventories.
package org.bukkit;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class Bukkit {
    static Server server;

    public static Server getServer() {
        return server;
    }

    /**
     * Any size is accepted here. Bukkit requires a multiple of 9.
     */
    public static Inventory createInventory(Player owner, int size, String title) {
        return new Inventory(owner, size, title);
    }
}
