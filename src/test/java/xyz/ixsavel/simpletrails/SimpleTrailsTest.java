/*
 * Drives the whole plugin through the stub server's console lines (join, cmd, tab, click, shoot,
 * hit, tick) and checks what players would see by capturing standard output. One Server is built
 * once for all tests, so players, chosen trails, tracked projectiles and the tick count carry over
 * between tests; each test therefore uses its own player name. Before the server starts, data.yml
 * is seeded with YAML that cannot be parsed, so Config takes its load-error path. saved() then
 * inspects the file as the plugin rewrites it.
 */
package xyz.ixsavel.simpletrails;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class SimpleTrailsTest {
    /**
     * Relative to the working directory, like the stub server's data folder under plugins.
     */
    static final Path DATA = Paths.get("plugins/SimpleTrails/data.yml");
    static Server server;

    @BeforeAll
    static void start() throws Exception {
        Files.createDirectories(DATA.getParent());
        Files.write(DATA, "players: [".getBytes());
        server = new Server();
    }

    /**
     * Swaps System.out while the lines run, so every println from the stub server and its players
     * comes back as one string; the finally block restores the console even when a line throws.
     */
    static String run(String... lines) throws Exception {
        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true, "UTF-8"));
        try {
            for(String line : lines) server.run(line);
        } finally {
            System.setOut(console);
        }
        return out.toString("UTF-8");
    }

    static boolean saved(String name, String trail) throws Exception {
        // (?s) lets .* span lines, so this needs a top-level players: line followed somewhere by a
        // two-space-indented "UUID: trail" line; for Bob that is his name-derived UUID, then ":
        // flame".
        return new String(Files.readAllBytes(DATA), "UTF-8").matches("(?s)players:\n.*  " + server.players.get(name).getUniqueId() + ": " + trail + "\n.*");
    }

    @Test
    void menuListsEveryTrailOnce() throws Exception {
        // The stub Inventory prints the display names of non-air slots in slot order, so this
        // string fixes both the set of trails and their order in the menu.
        assertEquals("[Amy] opens Trails [smoke, barrier, explode, slime, lava, lava_drip, water_bubble, water_drip, flame, heart,"
                + " angry, happy, portal, snowball, snow_break, totem, cloud, crit, crit_magic]\n", run("join Amy", "cmd Amy trails"));
    }

    @Test
    void commandSelectsAndSavesTrail() throws Exception {
        // Bob holds trail.flame, so the first selection prints the gold message and the chime;
        // repeating it only prints the red refusal and plays no sound.
        assertEquals("[Bob] \u00a76Your new trail : flame\n[Bob] sound BLOCK_NOTE_BLOCK_CHIME\n", run("join Bob trail.flame", "cmd Bob trails flame"));
        assertTrue(saved("Bob", "flame"));
        assertEquals("[Bob] \u00a7cYou have already selected this trail!\n", run("cmd Bob trails flame"));
    }

    @Test
    void noPermissionOrUnknownNameChangesNothing() throws Exception {
        // Hal joined without permissions, so lava is refused and "nope" names no trail; neither
        // prints anything, and the file still records none for Hal.
        assertEquals("", run("join Hal", "cmd Hal trails lava", "cmd Hal trails nope"));
        assertTrue(saved("Hal", "none"));
    }

    @Test
    void tabCompletesFirstArgumentOnly() throws Exception {
        // The prefix s matches four trails in list order; with two arguments the completer returns
        // an empty list.
        assertEquals("[smoke, slime, snowball, snow_break]\n[]\n", run("join Tia", "tab Tia trails s", "tab Tia trails s x"));
    }

    @Test
    void menuClickIsCancelledAndSelects() throws Exception {
        // The menu must be open first, so the click lands in the Trails window instead of the
        // stub's empty default inventory.
        run("join Cat trail.smoke", "cmd Cat trails");
        assertEquals("[Cat] \u00a76Your new trail : smoke\n[Cat] sound BLOCK_NOTE_BLOCK_CHIME\n[Cat] closes Trails\ncancelled\n",
                run("click Cat 0 right"));
    }

    @Test
    void otherClicksAreLeftAlone() throws Exception {
        run("join Ivy trail.smoke", "cmd Ivy trails");
        // Slot 0 of another window holding a trail's own icon is not cancelled either, so the menu
        // is told apart by its window, not by the clicked item.
        assertEquals("not cancelled\nnot cancelled\n", run("click Ivy 30", "click Ivy 54"));
        Player ivy = server.players.get("Ivy");
        ivy.openInventory(Bukkit.createInventory(ivy, 9, "Chest"));
        ivy.getOpenInventory().addItem(SimpleTrails.trails.get(0).getIcon());
        assertEquals("not cancelled\n", run("click Ivy 0"));
    }

    @Test
    void rejoiningPlayerGetsSavedTrailBack() throws Exception {
        // Dan's projectile is still flying when he quits.
        run("join Dan trail.portal", "cmd Dan trails portal", "shoot Dan", "quit Dan");
        // With its shooter gone, the projectile in flight leaves no particles.
        assertFalse(run("tick 2").contains("PORTAL"));
        // He rejoins with no permissions, yet the saved portal trail comes back and is drawn.
        run("join Dan", "shoot Dan");
        assertTrue(run("tick 2").contains("particle PORTAL x3"));
    }

    @Test
    void projectileLeavesTrailOnEachRun() throws Exception {
        run("join Fay trail.heart", "cmd Fay trails heart", "shoot Fay");
        // Splitting on the marker gives one more piece than there are matches, so 4 means one
        // HEART line per tick over four ticks.
        assertEquals(4, run("tick 4").split("particle HEART").length - 1);
    }

    @Test
    void ignoredAndLandedProjectilesLeaveNoParticles() throws Exception {
        // hit with nothing flying, a fishing hook and a shot with no known player (shooter null)
        // must all leave the tracked set empty.
        run("join Jay trail.cloud", "cmd Jay trails cloud", "hit", "shoot Jay fishing_hook", "shoot nobody");
        assertTrue(SimpleTrails.projectiles.isEmpty());
        // The projectile lands before any tick passes, so nothing is drawn for it.
        assertEquals("", run("shoot Jay", "hit", "tick 2"));
    }

    @Test
    void menuGridByRowAndColumn() throws Exception {
        run("join Gus trail.smoke");
        Player gus = server.players.get("Gus");
        GUI gui = SimpleTrails.gui;
        // Positions start at 1: (1,1) holds the first trail, which the earlier click test reaches
        // as slot 0.
        assertEquals("smoke", gui.getItem(1, 1).getItem().getItemMeta().getDisplayName());
        // onClick is called directly, with no InventoryClickEvent, and still selects the trail.
        gui.onClick(gus, 1, 1, ClickType.LEFT);
        assertEquals("smoke", SimpleTrails.players.get(gus).getName());
        // Empty positions, a zero index and an index past the grid all return the shared airItem
        // instead of throwing.
        assertSame(SimpleTrails.airItem, gui.getItem(7, 1));
        assertSame(SimpleTrails.airItem, gui.getItem(1, 0));
        assertSame(SimpleTrails.airItem, gui.getItem(1, 10));
    }
}
