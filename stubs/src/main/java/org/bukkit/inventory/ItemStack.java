// Bukkit API stand-in, to run the plug-in where no server is.
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack {
    private final Material type;

    public ItemStack(Material type) { this.type = type; }

    public Material getType() { return type; }
}
