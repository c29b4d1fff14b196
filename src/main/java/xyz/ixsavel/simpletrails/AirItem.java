/*
 * Empty-slot filler: a GItem that wraps an AIR stack, whose click handlers do nothing, shared as
 * SimpleTrails.airItem.
 */
package xyz.ixsavel.simpletrails;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class AirItem extends GItem {
    public AirItem() {
        super(new ItemStack(Material.AIR));
    }

    @Override
    public void onRightClick(Player player) {

    }

    @Override
    public void onLeftClick(Player player) {

    }
}
