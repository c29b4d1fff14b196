// Minecraft server stand-in: loads plugin.yml's plugin and runs the README's console lines.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.entity.ProjectileLaunchEvent;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    public final File dataFolder;
    public final Map<String, Command> commands = new HashMap<>();
    public final Map<String, Player> players = new HashMap<>();
    private Map<Method, Listener> handlers = new HashMap<>();
    private Map<Runnable, long[]> tasks = new LinkedHashMap<>();
    private List<Projectile> flying = new ArrayList<>();
    private Location spawn = new Location(new World(), 0, 64, 0);
    private JavaPlugin plugin;
    private long tick;

    public Server() throws Exception {
        Bukkit.server = this;
        Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        dataFolder = new File("plugins", (String) description.get("name"));
        for(Object name : ((Map<?, ?>) description.get("commands")).keySet()) commands.put((String) name, new Command());
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.onEnable();
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        Scanner in = new Scanner(System.in);
        while(in.hasNextLine()) server.run(in.nextLine());
        server.run("stop");
    }

    public void run(String line) throws Exception {
        String[] words = line.trim().split("\\s+");
        Player player = words.length > 1 ? players.get(words[1]) : null;
        Command command = words.length > 2 ? commands.get(words[2]) : null;
        switch(words[0]) {
            case "join":
                player = new Player(words[1], Arrays.asList(words).subList(2, words.length), spawn);
                players.put(words[1], player);
                call(new PlayerJoinEvent(player));
                break;
            case "quit":
                players.remove(words[1]);
                call(new PlayerQuitEvent(player));
                break;
            case "cmd":
                command.executor.onCommand(player, command, words[2], Arrays.copyOfRange(words, 3, words.length));
                break;
            case "tab":
                System.out.println(command.completer.onTabComplete(player, command, words[2], Arrays.copyOfRange(words, 3, words.length)));
                break;
            case "click":
                InventoryClickEvent click = new InventoryClickEvent(player, player.getOpenInventory(), Integer.parseInt(words[2]),
                        ClickType.valueOf(words.length > 3 ? words[3].toUpperCase() : "LEFT"));
                call(click);
                System.out.println(click.isCancelled() ? "cancelled" : "not cancelled");
                break;
            case "shoot":
                Projectile projectile = new Projectile(player, EntityType.valueOf(words.length > 2 ? words[2].toUpperCase() : "ARROW"), spawn);
                flying.add(projectile);
                call(new ProjectileLaunchEvent(projectile));
                break;
            case "hit":
                for(Projectile landed : flying) call(new ProjectileHitEvent(landed));
                flying.clear();
                break;
            case "tick":
                for(int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--) {
                    tick++;
                    for(Map.Entry<Runnable, long[]> task : tasks.entrySet()) {
                        if(task.getValue()[0] != tick) continue;
                        task.getValue()[0] += task.getValue()[1];
                        task.getKey().run();
                    }
                }
                break;
            case "stop":
                plugin.onDisable();
                System.exit(0);
        }
    }

    /**
     * Returns the server itself, unlike Bukkit, where getPluginManager gives a separate
     * PluginManager.
     */
    public Server getPluginManager() {
        return this;
    }

    /**
     * The plugin argument is ignored, and handler priority is not kept, while Bukkit runs handlers
     * in EventPriority order.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin) {
        for(Method method : listener.getClass().getMethods()) {
            if(method.isAnnotationPresent(EventHandler.class)) handlers.put(method, listener);
        }
    }

    public void scheduleTask(Runnable task, long delay, long period) {
        tasks.put(task, new long[] {tick + Math.max(delay, 1), period});
    }

    /**
     * Every matching handler runs, even for a cancelled event, whereas Bukkit skips handlers
     * marked ignoreCancelled once the event is cancelled.
     */
    private void call(Object event) throws Exception {
        for(Map.Entry<Method, Listener> handler : handlers.entrySet()) {
            if(handler.getKey().getParameterTypes()[0].isInstance(event)) handler.getKey().invoke(handler.getValue(), event);
        }
    }
}
