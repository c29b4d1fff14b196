// Bukkit API stand-in: a player, printing what their game client shows.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player extends HumanEntity implements CommandSender {
    private String name;
    private List<String> permissions;
    private Location location;
    private Inventory open;

    public Player(String name, List<String> permissions, Location location) {
        this.name = name;
        this.permissions = permissions;
        this.location = location;
    }

    public UUID getUniqueId() {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public boolean hasPermission(String permission) {
        return permissions.contains(permission);
    }

    public void sendMessage(String message) {
        System.out.println("[" + name + "] " + message);
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        sendMessage("sound " + sound);
    }

    public Location getLocation() {
        return location;
    }

    public void openInventory(Inventory inventory) {
        open = inventory;
        sendMessage("opens " + inventory);
    }

    public Inventory getOpenInventory() {
        // With no window open this returns a new empty inventory; Bukkit returns an InventoryView,
        // not an Inventory.
        return open != null ? open : Bukkit.createInventory(this, 0, "Inventory");
    }

    public void closeInventory() {
        if(open != null) sendMessage("closes " + open.getTitle());
        open = null;
    }
}
