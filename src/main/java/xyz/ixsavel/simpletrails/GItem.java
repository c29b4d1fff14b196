/*
 * Pairs a displayed ItemStack with left- and right-click actions defined by subclasses; GUI stores
 * one per slot and forwards clicks to it.
 */
package xyz.ixsavel.simpletrails;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public abstract class GItem {
    private ItemStack item;

    public GItem(ItemStack item) {
        this.item = item;
    }

    public abstract void onRightClick(Player player);
    public abstract void onLeftClick(Player player);

    public ItemStack getItem() {
        return item;
    }
}
