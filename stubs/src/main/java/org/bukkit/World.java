// Bukkit API stand-in, to run the plug-in where no server is.
package org.bukkit;

import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.inventory.ItemStack;

import static org.bukkit.Material.*;

// Records each dropped stack and where it fell; like a server, refuses materials with no item form.
public class World {
    private static final Set<Material> NO_ITEM_FORM = EnumSet.of(BAMBOO_SAPLING, BEETROOTS, POTATOES, SWEET_BERRY_BUSH, TALL_SEAGRASS, TRIPWIRE);

    private final List<Map.Entry<ItemStack, Location>> dropped = new ArrayList<>();

    public void dropItemNaturally(Location location, ItemStack item) {
        if (NO_ITEM_FORM.contains(item.getType())) {
            throw new IllegalArgumentException(item.getType() + " has no item form");
        }
        dropped.add(new SimpleEntry<>(item, location));
    }

    public List<Map.Entry<ItemStack, Location>> getDropped() { return dropped; }
}
