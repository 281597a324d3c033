// Bukkit API stand-in, to run the plug-in where no server is.
package org.bukkit.plugin.java;

import org.bukkit.Server;

public abstract class JavaPlugin {
    private Server server;

    // Called by the server that loads the plug-in.
    public final void init(Server server) { this.server = server; }

    public Server getServer() { return server; }

    public void onEnable() {}

    public void onDisable() {}
}
