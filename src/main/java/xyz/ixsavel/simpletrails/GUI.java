/*
 * Holds a grid of GItems, nine per row, seeded with the shared SimpleTrails.airItem, and turns it
 * into a chest inventory when opened. Rows and columns are 1-based in the positional methods. A
 * click comes back either by position or by matching a stack's display name, and it is forwarded
 * to that item's left- or right-click handler; other click types are ignored. addItem scans row by
 * row and fills the first slot that still holds airItem.
 */
package xyz.ixsavel.simpletrails;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class GUI {
    private String name;
    /**
     * The outer list holds rows from top to bottom; each inner list has nine entries from
     * construction on, and later writes only replace entries with set.
     */
    private List<List<GItem>> rows = new ArrayList<List<GItem>>();

    public GUI(String name, Integer rowCount) {

        for(int i = 0; i < rowCount; i++) {
            List<GItem> row =  new ArrayList<>();

            for (int j = 0; j < 9; j++) {
                row.add(SimpleTrails.airItem);
            }

            rows.add(row);
        }
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setItem(Integer row, Integer column, GItem item) {
        if(row > rows.size()) return;
        if(column > 9 || column < 1) return;
        GItem i = item;
        // A null stack is stored as airItem, so the slot still counts as free for addItem.
        if(item.getItem() == null) i = SimpleTrails.airItem;
        rows.get(row - 1).set(column - 1, i);
    }

    public void open(Player player) {
        // The size is rows times nine, so 6 rows give 54 slots; stacks are added in row-major
        // order.
        Inventory inv = Bukkit.createInventory(player, this.rows.size() * 9, this.name);
        for(List<GItem> l : rows) {
            for(GItem i : l) {
                ItemStack item = i.getItem();
                inv.addItem(item);
            }
        }
        player.openInventory(inv);
    }

    /**
     * The click type picks the handler; only RIGHT and LEFT are dispatched.
     */
    public void onClick(Player player, Integer row, Integer column, ClickType clickType) {
        if(row > rows.size()) return;
        if(column > 9 || column < 1) return;
        switch (clickType) {
            case RIGHT:
                rows.get(row - 1).get(column - 1).onRightClick(player);
                break;
            case LEFT:
                rows.get(row - 1).get(column - 1).onLeftClick(player);
        }
    }

    /**
     * Finds the target by display name rather than by slot.
     */
    public void onClick(Player player, String item, ClickType clickType) {
        for(List<GItem> l : rows) {
            for(GItem i : l) {
                // Stacks without meta have no display name and are skipped.
                if(!i.getItem().hasItemMeta()) continue;
                // Every item whose display name matches is fired, so items with the same name all
                // react to one click.
                if(i.getItem().getItemMeta().getDisplayName().equals(item)) {
                    switch (clickType) {
                        case RIGHT:
                            i.onRightClick(player);
                            break;
                        case LEFT:
                            i.onLeftClick(player);
                    }
                }
            }
        }
    }

    public Boolean addItem(GItem item) {
        for(List<GItem> l : rows) {
            for(int i = 0; i < 9; i++) {
                // The check is by identity: only the shared airItem instance counts as empty.
                // Returns false when no such slot is left.
                if(l.get(i) == SimpleTrails.airItem) {
                    l.set(i, item);
                    return true;
                }
            }
        }
        return false;
    }

    public GItem getItem(Integer row, Integer column) {
        // positions outside the grid count as empty
        if(row < 1 || row > rows.size() || column > 9 || column < 1) return SimpleTrails.airItem;
        return rows.get(row - 1).get(column - 1);
    }

}
