/*
 * Replaces the natural drops of broken blocks and of dying non-player mobs with items from the
 * plugin's material pool. Each original drop type maps to one fixed material for the current seed,
 * and the whole set of drops is repeated a random number of times, one item entity per copy.
 */
package renrerix.itemdroprandomizer;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Event listeners class
 */
public class Listeners implements Listener {
    /**
     * Listens for the event that players breaks blocks and re-maps their drops
     * @param event BlockBreakEvent
     */
    @EventHandler
    public void onBlockBreakEvent(BlockBreakEvent event) {
        // A cancelled break leaves its block, so nothing drops.
        if(event.isCancelled()) return;

        // Computed with the tool in the main hand, so the held tool decides which types get
        // re-mapped, before vanilla dropping is turned off below.
        List<ItemStack> drops = new ArrayList<>(event.getBlock().getDrops(event.getPlayer().getInventory().getItemInMainHand()));

        event.setDropItems(false);

        int amount = ItemDropRandomizer.getRandomAmount();

        // Stack sizes are ignored: a block with two drops and a multiplier of 50 spawns 100 single
        // items.
        for(int i = 0; i < amount; i++) {
            for(ItemStack drop : drops) {
                // Seeding a new Random with ordinal plus seed fixes the first draw per type; the
                // modulo folds it into the pool, so a draw of 400 with a pool of 150 gives index
                // 100.
                Material material =
                        ItemDropRandomizer.getMaterials().get(new Random(drop.getType().ordinal() + ItemDropRandomizer.getSeed()).nextInt(Material.values().length) % ItemDropRandomizer.getMaterials().size());

                try {
                    // The half-block offset centres the spawn on x and z; an
                    // IllegalArgumentException skips only this one item so the rest still drop.
                    event.getBlock().getWorld().dropItemNaturally(event.getBlock().getLocation().clone().add(0.5D, 0D, 0.5D), new ItemStack(material));
                } catch(IllegalArgumentException e) {}

            }
        }

    }

    /**
     * Listens for the event that mobs die and re-maps their drops
     * @param event EntityDeathEvent
     */
    @EventHandler
    public void onEntityDeathEvent(EntityDeathEvent event) {
        // Player deaths keep their normal drops.
        if(event.getEntity() instanceof Player) return;

        // Copied first because the live list is cleared next, which removes the vanilla drops.
        List<ItemStack> drops = new ArrayList<>(event.getDrops());

        event.getDrops().clear();

        int amount = ItemDropRandomizer.getRandomAmount();

        for(int i = 0; i < amount; i++) {
            for(ItemStack drop : drops) {
                Material material =
                        ItemDropRandomizer.getMaterials().get(new Random(drop.getType().ordinal() + ItemDropRandomizer.getSeed()).nextInt(Material.values().length) % ItemDropRandomizer.getMaterials().size());

                try {
                    event.getEntity().getWorld()
                            .dropItemNaturally(event.getEntity().getLocation(), new ItemStack(material));
                } catch(IllegalArgumentException e) {}
            }
        }

    }
}
