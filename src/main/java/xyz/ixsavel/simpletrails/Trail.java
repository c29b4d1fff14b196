/*
 * A selectable particle trail with a name, a particle, a GUI icon and a required permission.
 * Building a Trail renames the icon to the trail name and adds it to SimpleTrails.gui, so the GUI
 * must exist first, and clicks on that icon call select. select records the choice both in memory
 * and in the data file, and Task later calls run at projectile positions.
 */
package xyz.ixsavel.simpletrails;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Trail {
    private String name;
    private Particle particle;
    private ItemStack icon;
    private String permission;

    public Trail(String name, Particle particle, ItemStack icon, String permission) {
        this.name = name;
        this.particle = particle;
        this.icon = icon;
        this.permission = permission;
        // The display name doubles as the key that GUI.onClick uses to find this trail's icon.
        ItemMeta m = icon.getItemMeta();
        m.setDisplayName(name);
        icon.setItemMeta(m);
        SimpleTrails.gui.addItem(new GItem(icon) {
            @Override
            public void onRightClick(Player player) {
                select(player);
            }

            @Override
            public void onLeftClick(Player player) {
                select(player);

            }
        });
    }

    public void select(Player player) {
        // A player without the permission gets no message, and the inventory stays open.
        if(!player.hasPermission(this.permission)) return;
        if(SimpleTrails.players.get(player) == this) {
            player.sendMessage(ChatColor.RED + "You have already selected this trail!");
        } else {
            SimpleTrails.players.put(player, this);
            SimpleTrails.data.set("players." + player.getUniqueId(), this.name);
            SimpleTrails.data.save();
            player.sendMessage(ChatColor.GOLD + "Your new trail : " + this.name);
            player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_CHIME, 1, 1);
        }
        // Runs whenever the permission check passes, whether or not the trail changed.
        player.getOpenInventory().close();
    }

    public void run(Location loc) {
        // Spawns three particles at the default spread, then ten more with zero offset.
        loc.getWorld().spawnParticle(particle, loc, 3);
        loc.getWorld().spawnParticle(particle, loc, 10, 0, 0, 0);
    }

    public String getName() {
        return name;
    }

    public ItemStack getIcon() {
        return icon;
    }

    public Particle getParticle() {
        return particle;
    }

    public String getPermission() {
        return permission;
    }

}
