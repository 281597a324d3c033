// Bukkit API stand-in, to run the plug-in where no server is.
package org.bukkit.block;

import java.util.Collection;
import java.util.Collections;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.inventory.ItemStack;

public class Block {
    private final Material type;
    private final World world;
    private final Location location;

    public Block(Material type, World world, Location location) {
        this.type = type;
        this.world = world;
        this.location = location;
    }

    // One stack of the block's own material, whatever the tool.
    public Collection<ItemStack> getDrops(ItemStack tool) { return Collections.singletonList(new ItemStack(type)); }

    public World getWorld() { return world; }

    public Location getLocation() { return location; }
}
