// Bukkit API stand-in, to run the plug-in where no server is.
package org.bukkit.event;

public interface Listener {
}
