// Bukkit API stand-in: an inventory window.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.entity.Player;

public class Inventory {
    private Player owner;
    private ItemStack[] items;
    private String title;

    public Inventory(Player owner, int size, String title) {
        this.owner = owner;
        this.items = new ItemStack[size];
        this.title = title;
    }

    /**
     * Fills the first empty slot and silently drops the item when full, while Bukkit merges stacks
     * and returns what did not fit.
     */
    public void addItem(ItemStack item) {
        for(int i = 0; i < items.length; i++) {
            if(items[i] == null) {
                items[i] = item;
                return;
            }
        }
    }

    public int getSize() {
        return items.length;
    }

    public ItemStack getItem(int slot) {
        return items[slot];
    }

    public String getTitle() {
        return title;
    }

    public void close() {
        owner.closeInventory();
    }

    @Override
    public String toString() {
        List<String> names = new ArrayList<>();
        for(ItemStack item : items) {
            if(item != null && item.getType() != Material.AIR) names.add(item.getItemMeta().getDisplayName());
        }
        return title + " " + names;
    }
}
