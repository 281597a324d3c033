package renrerix.itemdroprandomizer;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map.Entry;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ItemDropRandomizerTest {
    /**
     * ItemStack holds no amount, so a count here is the number of stacks that fell: 25 stacks
     * pass, 21 fail.
     */
    private static final List<Integer> AMOUNTS = Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9, 10,
            11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 25, 50, 75, 100, 250, 500, 750, 1000, 2500, 5000);

    /**
     * JUnit makes a new test instance per test method, so each test gets a fresh server and
     * PluginManager.
     */
    private final Server server = new Server();
    private JavaPlugin plugin;

    @BeforeEach
    void enable() throws Exception { plugin = server.loadPlugin(); }

    /**
     * loadsFromPluginYmlEnablesAndDisables disables the plug-in itself, so onDisable runs twice in
     * that test.
     */
    @AfterEach
    void disable() { server.disablePlugin(plugin); }

    /** Breaks a block of this type at (3, 64, -7) in a world of its own and returns what fell. */
    private List<Entry<ItemStack, Location>> breakBlock(Material type, boolean cancelled) {
        World world = new World();
        BlockBreakEvent event = new BlockBreakEvent(new Block(type, world, new Location(3, 64, -7)), new Player(world, null));
        event.setCancelled(cancelled);
        server.getPluginManager().callEvent(event);
        // On an uncancelled break the listener must have switched dropItems off, or the server
        // side would also drop the block itself.
        assertTrue(cancelled || !event.isDropItems());
        // The world is new for each call, so this list holds only this break's drops.
        return world.getDropped();
    }

    /** The first listed material whose target has an item form: the seed comes from the clock. */
    private Material sourceThatDrops() {
        // A material whose target the world refuses yields an empty list and is passed over.
        for (Material type : ItemDropRandomizer.getMaterials()) if (!breakBlock(type, false).isEmpty()) return type;
        throw new AssertionError("no target has an item form");
    }

    /** Checks that one listed material fell at (x, y, z) in a count from the table, and returns it. */
    private static Material target(List<Entry<ItemStack, Location>> dropped, double x, double y, double z) {
        assertTrue(AMOUNTS.contains(dropped.size()), "count " + dropped.size());
        // Taking element 0 is safe because AMOUNTS has no 0, so the size check above already
        // failed on an empty list.
        Material material = dropped.get(0).getKey().getType();
        assertTrue(ItemDropRandomizer.getMaterials().contains(material));
        for (Entry<ItemStack, Location> drop : dropped) {
            assertEquals(material, drop.getKey().getType());
            assertEquals(Arrays.asList(x, y, z), Arrays.asList(drop.getValue().getX(), drop.getValue().getY(), drop.getValue().getZ()));
        }
        return material;
    }

    @Test
    void loadsFromPluginYmlEnablesAndDisables() {
        assertSame(plugin, ItemDropRandomizer.getInstance());
        // The listed materials must be every Material constant, in declaration order.
        assertEquals(Arrays.asList(Material.values()), ItemDropRandomizer.getMaterials());
        server.disablePlugin(plugin);
        assertNull(ItemDropRandomizer.getInstance());
    }

    @Test
    void aBrokenBlockDropsItsFixedTargetAtItsCentre() {
        Material source = sourceThatDrops();
        // The block at (3, 64, -7) drops at 3 + 0.5 = 3.5 and -7 + 0.5 = -6.5 with y unchanged,
        // and both breaks must yield the same target.
        assertEquals(target(breakBlock(source, false), 3.5, 64, -6.5), target(breakBlock(source, false), 3.5, 64, -6.5));
        assertTrue(breakBlock(source, true).isEmpty());
    }

    @Test
    void aMobsDropsAreReplacedWhereItStoodAndAPlayerKeepsItsOwn() {
        Material source = sourceThatDrops();
        World world = new World();
        List<ItemStack> drops = new ArrayList<>(Arrays.asList(new ItemStack(source)));
        server.getPluginManager().callEvent(new EntityDeathEvent(new LivingEntity(world, new Location(1, 70, 2)), drops));
        // The listener empties the mob's own list, so none of the original drops fall.
        assertTrue(drops.isEmpty());
        // Mob drops land exactly where it stood (1, 70, 2), with no half-block offset, and use the
        // same target as a block of that source.
        assertEquals(target(breakBlock(source, false), 3.5, 64, -6.5), target(world.getDropped(), 1, 70, 2));

        // Clearing the mob's drops lets the checks below see only what the player's death adds.
        world.getDropped().clear();
        List<ItemStack> kept = new ArrayList<>(Arrays.asList(new ItemStack(Material.DIAMOND)));
        server.getPluginManager().callEvent(new EntityDeathEvent(new Player(world, null), kept));
        assertEquals(1, kept.size());
        assertTrue(world.getDropped().isEmpty());
    }

    @Test
    void everyListedMaterialBreaksToNothingOrOneTargetInATableCount() {
        // A target with no item form is refused by the world and skipped, so nothing falls.
        for (Material type : ItemDropRandomizer.getMaterials()) {
            List<Entry<ItemStack, Location>> dropped = breakBlock(type, false);
            // target runs only when something fell.
            if (!dropped.isEmpty()) target(dropped, 3.5, 64, -6.5);
        }
    }
}
