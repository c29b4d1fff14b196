// Bukkit API stand-in: a click in an inventory window or outside it.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent {
    private Player player;
    private Inventory view;
    private int slot;
    private ClickType click;
    private boolean cancelled;

    public InventoryClickEvent(Player player, Inventory view, int slot, ClickType click) {
        this.player = player;
        this.view = view;
        this.slot = slot;
        this.click = click;
    }

    public InventoryType.SlotType getSlotType() {
        // Only CONTAINER and OUTSIDE exist here, while Bukkit also reports slot types such as
        // QUICKBAR and ARMOR.
        return slot < 0 || slot >= view.getSize() ? InventoryType.SlotType.OUTSIDE : InventoryType.SlotType.CONTAINER;
    }

    public ItemStack getCurrentItem() {
        return getSlotType() == InventoryType.SlotType.OUTSIDE ? null : view.getItem(slot);
    }

    public Inventory getView() {
        return view;
    }

    public HumanEntity getWhoClicked() {
        return player;
    }

    public ClickType getClick() {
        return click;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
