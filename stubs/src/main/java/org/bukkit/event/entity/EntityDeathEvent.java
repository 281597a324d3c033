// Bukkit API stand-in, to run the plug-in where no server is.
package org.bukkit.event.entity;

import java.util.List;

import org.bukkit.entity.LivingEntity;
import org.bukkit.inventory.ItemStack;

public class EntityDeathEvent {
    private final LivingEntity entity;
    private final List<ItemStack> drops;

    public EntityDeathEvent(LivingEntity entity, List<ItemStack> drops) {
        this.entity = entity;
        this.drops = drops;
    }

    public LivingEntity getEntity() { return entity; }

    // The event's own list: what is left in it when the event ends is dropped.
    public List<ItemStack> getDrops() { return drops; }
}
