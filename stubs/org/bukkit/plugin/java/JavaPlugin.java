// Bukkit API stand-in: the base class of a plugin.
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;

public abstract class JavaPlugin {
    public Server getServer() {
        return Bukkit.getServer();
    }

    public File getDataFolder() {
        return getServer().dataFolder;
    }

    public Command getCommand(String name) {
        return getServer().commands.get(name);
    }

    /**
     * Both methods are abstract here, while Bukkit gives them empty default bodies.
     */
    public abstract void onEnable();

    public abstract void onDisable();
}
