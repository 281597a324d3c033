// Bukkit API stand-in, to run the plug-in where no server is.
package org.bukkit.inventory;

public class PlayerInventory {
    // An empty hand: nothing here fills it.
    public ItemStack getItemInMainHand() { return null; }
}
