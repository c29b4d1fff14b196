/*
 * Plugin entry point and event listener that ties the pieces together. onEnable opens the data
 * file and builds the "Trails" GUI, then registers the trails, each of which puts its icon into
 * the GUI, and finally wires the command and starts Task. Static fields hold shared state: the
 * trail list, each online player's selected trail, and the projectiles in flight with their
 * shooters. The listeners keep those maps current on join, quit, launch and hit, and they route
 * clicks in the GUI window back to the GUI by item name.
 */
package xyz.ixsavel.simpletrails;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.entity.ProjectileLaunchEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public final class SimpleTrails extends JavaPlugin implements Listener {

    public static SimpleTrails plugin;
    public static List<Trail> trails = new ArrayList<>();
    /**
     * Maps each online player to a selected trail; a null value means no trail, and Task skips
     * such players.
     */
    public static HashMap<Player, Trail> players = new HashMap<>();
    public static Config data;
    /**
     * Created when the class loads, before the GUI exists, because GUI's constructor fills every
     * slot with this instance.
     */
    public static AirItem airItem = new AirItem();
    /**
     * Maps each projectile to its shooter; entries are added on launch and removed on hit, and
     * Task draws a trail at each key on every run.
     */
    public static HashMap<Projectile, Player> projectiles = new HashMap<>();
    public static GUI gui;

    @EventHandler(ignoreCancelled = true)
    public void onPlayerJoin(PlayerJoinEvent event) {
        // The stored value is a trail name compared without regard to case; a stored "none" or an
        // unknown name matches no trail and is rewritten to "none".
        if(data.contains("players." + event.getPlayer().getUniqueId())) {
            Trail trail = null;
            for(Trail t : trails) {
                if(t.getName().equalsIgnoreCase(data.getString("players." + event.getPlayer().getUniqueId()))) {
                    trail = t;
                    break;
                }
            }
            if (trail != null) {
                players.put(event.getPlayer(), trail);
                trail.select(event.getPlayer());
            } else {
                data.set("players." + event.getPlayer().getUniqueId(), "none");
                data.save();
            }
            return;
        }
        // First join: record "none" under players.<uuid> and register the player with no trail.
        data.addDefault("players." + event.getPlayer().getUniqueId(), "none");
        data.save();
        players.put(event.getPlayer(), null);
    }

    @EventHandler(ignoreCancelled = true)
    public void onPlayerQuit(PlayerQuitEvent event) {
        players.remove(event.getPlayer());
    }

    @EventHandler(ignoreCancelled = true)
    public void onProjectileLaunch(ProjectileLaunchEvent event) {
        // Only projectiles shot by humans get trails, and fishing hooks are skipped.
        if(!(event.getEntity().getShooter() instanceof HumanEntity)) return;
        if(event.getEntity().getType() == EntityType.FISHING_HOOK) return;
        projectiles.put(event.getEntity(), (Player) event.getEntity().getShooter());
    }

    @EventHandler(ignoreCancelled = true)
    public void onProjectileHit(ProjectileHitEvent event) {
        // Removing the entry on hit stops the trail once the projectile lands.
        projectiles.remove(event.getEntity());
    }

    @EventHandler(ignoreCancelled = true)
    public void onInventoryClick(InventoryClickEvent event) {
        // Clicks outside the window or on empty slots are dropped before the title check.
        if(event.getSlotType() == InventoryType.SlotType.OUTSIDE) return;
        if(event.getCurrentItem() == null || event.getCurrentItem().getType() == Material.AIR) return;
        // Matching the title ties this window to the GUI named "Trails". Cancelling the click
        // keeps the icon from being taken. The clicked stack's display name, which Trail sets to
        // the trail name, picks the GItem that handles the click.
        if(event.getView().getTitle().equals("Trails")) {
            event.setCancelled(true);
            gui.onClick((Player) event.getWhoClicked(), event.getCurrentItem().getItemMeta().getDisplayName(), event.getClick());
        }
    }

    @Override
    public void onEnable() {
        plugin = this;
        getServer().getPluginManager().registerEvents(this, this);
        // Must be ready before players join, because onPlayerJoin reads and writes it.
        data = new Config(this, "data.yml");

        // The GUI must exist before any Trail is built, since each Trail constructor adds its icon
        // through gui.addItem; the 19 trails below fit into the 54 slots.
        gui = new GUI("Trails", 6);

        // Each entry gives a name (also the icon's display name and the stored selection), a
        // particle, an icon stack and the permission needed to select it; icons fill the GUI slots
        // in this order.
        trails.add(new Trail(
                "smoke",
                Particle.SMOKE_NORMAL,
                new ItemStack(Material.COAL),
                "trail.smoke"
        ));
        trails.add(new Trail(
                "barrier",
                Particle.BARRIER,
                new ItemStack(Material.BARRIER),
                "trail.barrier"
        ));
        trails.add(new Trail(
                "explode",
                Particle.EXPLOSION_NORMAL,
                new ItemStack(Material.TNT),
                "trail.explode"
        ));
        trails.add(new Trail(
                "slime",
                Particle.SLIME,
                new ItemStack(Material.SLIME_BALL),
                "trail.slime"
        ));
        trails.add(new Trail(
                "lava",
                Particle.LAVA,
                new ItemStack(Material.LAVA_BUCKET),
                "trail.lava"
        ));
        trails.add(new Trail(
                "lava_drip",
                Particle.DRIP_LAVA,
                new ItemStack(Material.LAVA_BUCKET),
                "trail.lava_drip"
        ));
        trails.add(new Trail(
                "water_bubble",
                Particle.WATER_BUBBLE,
                new ItemStack(Material.WATER_BUCKET),
                "trail.water_bubble"
        ));
        trails.add(new Trail(
                "water_drip",
                Particle.DRIP_WATER,
                new ItemStack(Material.WATER_BUCKET),
                "trail.water_drip"
        ));
        trails.add(new Trail(
                "flame",
                Particle.FLAME,
                new ItemStack(Material.BLAZE_ROD),
                "trail.flame"
        ));
        trails.add(new Trail(
                "heart",
                Particle.HEART,
                new ItemStack(Material.PINK_WOOL),
                "trail.heart"
        ));
        trails.add(new Trail(
                "angry",
                Particle.VILLAGER_ANGRY,
                new ItemStack(Material.VILLAGER_SPAWN_EGG),
                "trail.angry"
        ));
        trails.add(new Trail(
                "happy",
                Particle.VILLAGER_HAPPY,
                new ItemStack(Material.VILLAGER_SPAWN_EGG),
                "trail.happy"
        ));
        trails.add(new Trail(
                "portal",
                Particle.PORTAL,
                new ItemStack(Material.PURPLE_WOOL),
                "trail.portal"
        ));
        trails.add(new Trail(
                "snowball",
                Particle.SNOWBALL,
                new ItemStack(Material.SNOWBALL),
                "trail.snowball"
        ));
        trails.add(new Trail(
                "snow_break",
                Particle.SNOW_SHOVEL,
                new ItemStack(Material.SNOW_BLOCK),
                "trail.snow_break"
        ));
        trails.add(new Trail(
                "totem",
                Particle.TOTEM,
                new ItemStack(Material.TOTEM_OF_UNDYING),
                "trail.totem"
        ));
        trails.add(new Trail(
                "cloud",
                Particle.CLOUD,
                new ItemStack(Material.WHITE_WOOL),
                "trail.cloud"
        ));
        trails.add(new Trail(
                "crit",
                Particle.CRIT,
                new ItemStack(Material.DIAMOND_SWORD),
                "trail.crit"
        ));
        trails.add(new Trail(
                "crit_magic",
                Particle.CRIT_MAGIC,
                new ItemStack(Material.STICK),
                "trail.crit_magic"
        ));

        getCommand("trails").setExecutor(new TrailCommand(this));
        getCommand("trails").setTabCompleter(new TrailCommandComplete());
        // Runs at once and then every 2 ticks, which is about ten times a second at the usual 20
        // ticks per second.
        new Task().runTaskTimer(this, 0, 2);
    }

    @Override
    public void onDisable() {

    }
}
