// Bukkit API stand-in, to run the plug-in where no server is.
package org.bukkit;

import java.util.Scanner;

import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
    private final PluginManager pluginManager = new PluginManager();

    public PluginManager getPluginManager() { return pluginManager; }

    // Reads main: from the plugin.yml on the classpath, creates that class, hands it this server and enables it.
    public JavaPlugin loadPlugin() throws Exception {
        try (Scanner yml = new Scanner(Server.class.getClassLoader().getResourceAsStream("plugin.yml"), "UTF-8")) {
            yml.findWithinHorizon("(?m)^main:\\s*(\\S+)", 0);
            JavaPlugin plugin = (JavaPlugin) Class.forName(yml.match().group(1)).getDeclaredConstructor().newInstance();
            plugin.init(this);
            plugin.onEnable();
            return plugin;
        }
    }

    public void disablePlugin(JavaPlugin plugin) { plugin.onDisable(); }
}
