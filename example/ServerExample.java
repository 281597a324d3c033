// Plays the server's part for the plug-in through the Bukkit API stand-in in stubs/.
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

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

public class ServerExample {
    public static void main(String[] args) throws Exception {
        Server server = new Server();
        // Events reach only listeners registered with this server's PluginManager, so the plug-in
        // has to be loaded and enabled before any event is called.
        JavaPlugin plugin = server.loadPlugin();
        World world = new World();
        Player player = new Player(world, new Location(0, 64, 0));
        Material[] blocks = {Material.STONE, Material.STONE, Material.DIRT};
        for (int x = 0; x < blocks.length; x++) {
            // Each block sits at its own x (0, 1, 2) on y 63, so the drops of each break land at
            // different spots.
            Block block = new Block(blocks[x], world, new Location(x, 63, 0));
            BlockBreakEvent event = new BlockBreakEvent(block, player);
            // callEvent invokes the handlers before returning, so the isDropItems check below sees
            // whatever the listeners set.
            server.getPluginManager().callEvent(event);
            // A server drops the block's own drops only where the event allows it.
            if (event.isDropItems()) for (ItemStack drop : block.getDrops(null)) world.dropItemNaturally(block.getLocation(), drop);
            print("Broke " + blocks[x] + " at " + x + " 63 0", world);
        }
        // The drops list is copied into an ArrayList because a listener may remove from the
        // event's own list, and the fixed-size list from Arrays.asList would throw on removal.
        server.getPluginManager().callEvent(new EntityDeathEvent(new LivingEntity(world, new Location(5, 64, 5)),
                new ArrayList<>(Arrays.asList(new ItemStack(Material.ROTTEN_FLESH), new ItemStack(Material.BONE)))));
        print("A mob died with ROTTEN_FLESH and BONE", world);
        List<ItemStack> drops = new ArrayList<>(Arrays.asList(new ItemStack(Material.DIAMOND)));
        server.getPluginManager().callEvent(new EntityDeathEvent(player, drops));
        // drops.get(0) assumes the player's list still holds a stack after the event; it throws if
        // a listener emptied it.
        print("The player died and kept " + drops.size() + " " + drops.get(0).getType(), world);
        server.disablePlugin(plugin);
        System.out.println("Disabled " + plugin.getClass().getSimpleName());
    }

    /** Prints and clears what fell since the last event. */
    private static void print(String event, World world) {
        // A TreeMap prints keys in sorted order, and merge counts repeats, so two DIRT stacks at
        // the same spot show as one key with 2.
        Map<String, Integer> fell = new TreeMap<>();
        for (Map.Entry<ItemStack, Location> drop : world.getDropped()) {
            Location at = drop.getValue();
            fell.merge(drop.getKey().getType() + " at " + at.getX() + " " + at.getY() + " " + at.getZ(), 1, Integer::sum);
        }
        System.out.println(event + ": " + (fell.isEmpty() ? "nothing fell" : "fell " + fell));
        // getDropped returns the world's own list, so clearing it here leaves the next print with
        // only the newer drops.
        world.getDropped().clear();
    }
}
