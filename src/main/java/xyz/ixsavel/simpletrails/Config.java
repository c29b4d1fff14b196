/*
 * Keeps one YAML file in the plugin's data folder. The constructor loads the file only when it
 * already exists, and save() writes the current values back to that same file. Read, parse and
 * write errors are printed, not thrown, so callers carry on with whatever values are in memory.
 */
package xyz.ixsavel.simpletrails;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Config extends YamlConfiguration {
    private File file;

    public Config(JavaPlugin plugin, String name) {
        this.file = new File(plugin.getDataFolder(), name);
        try {
            if(file.exists()) load(file);
        } catch (IOException | InvalidConfigurationException e) {
            e.printStackTrace();
        }
    }

    public void save() {
        try {
            save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
