// Bukkit API stand-in, to run the plug-in where no server is.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public class LivingEntity {
    private final World world;
    private final Location location;

    public LivingEntity(World world, Location location) {
        this.world = world;
        this.location = location;
    }

    public World getWorld() { return world; }

    public Location getLocation() { return location; }
}
