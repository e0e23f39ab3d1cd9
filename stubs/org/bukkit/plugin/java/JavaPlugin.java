package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;

/** Stand-in for the game server's plug-in base class; the server hands it its config. */
public abstract class JavaPlugin {
    private static JavaPlugin plugin;
    public FileConfiguration config;

    protected JavaPlugin() {
        plugin = this;
    }

    public abstract void onEnable();

    public abstract void onDisable();

    public FileConfiguration getConfig() {
        return config;
    }

    public void saveConfig() {
        config.save();
    }

    public Bukkit getServer() {
        return new Bukkit();
    }

    public static <T extends JavaPlugin> T getPlugin(Class<T> type) {
        return type.cast(plugin);
    }
}
