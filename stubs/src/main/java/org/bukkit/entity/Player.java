// Bukkit API stand-in, to run the plug-in where no server is.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.inventory.PlayerInventory;

public class Player extends LivingEntity {
    private final PlayerInventory inventory = new PlayerInventory();

    public Player(World world, Location location) { super(world, location); }

    public PlayerInventory getInventory() { return inventory; }
}
