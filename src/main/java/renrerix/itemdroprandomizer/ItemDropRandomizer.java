/*
 * Holds the plugin's shared state as static fields: a per-enable seed, a pool of replacement
 * materials and a list of drop multipliers, all filled once when the plugin is enabled. The
 * listeners read these through the static getters to decide which item each original drop becomes
 * and how many copies spawn. Because the seed comes from the clock at enable time, the drop
 * mapping stays fixed while the server runs and changes on the next enable. The lists must exist
 * before they are filled, so the order of steps inside onEnable matters.
 */
package renrerix.itemdroprandomizer;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.bukkit.Material;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * A plugin that re-maps and replaces block and mob drops with randomized items based on the plugin seed.
 */
public class ItemDropRandomizer extends JavaPlugin {

    /**
     * Set on enable and cleared on disable, so getInstance returns null while the plugin is off.
     */
    private static ItemDropRandomizer instance;

    /**
     * Pool of replacement items; the listeners pick an index into it from a random seeded by the
     * original drop's type.
     */
    private static List<Material> materials;

    /**
     * Multipliers are picked uniformly from this list, so with 20 small and 10 large entries about
     * two picks in three fall between 1 and 20.
     */
    private static List<Integer> amounts;

    /**
     * Added to a drop type's ordinal to seed the mapping random; the same seed and type always
     * pick the same material.
     */
    private static long seed;

    /**
     * Plugin activation and initialization
     */
    @Override
    public void onEnable() {
       instance = this;
       // Taking the clock time makes the mapping differ after each enable while staying constant
       // within one run.
       seed = System.currentTimeMillis();
        getServer().getPluginManager().registerEvents(new Listeners(), this);
        // Both lists are created here, before the load methods add to them; calling loadAmounts or
        // loadMaterials before this would throw on a null list.
        materials = new ArrayList<>();
        amounts = new ArrayList<>();
       loadMaterials();
       loadAmounts();
    }

    @Override
    public void onDisable() {
        // Only the instance is cleared; the lists and the seed stay until the next onEnable
        // replaces them.
        instance = null;
    }

    /**
     * Puts a fixed set of values into amounts to use as the multiplier
     */
    public void loadAmounts() {
        // Entries 1 through 20, followed by ten larger steps, giving 30 entries in all.
        for(int i = 1; i <= 20; i++) amounts.add(i);
        amounts.add(25);
        amounts.add(50);
        amounts.add(75);
        amounts.add(100);
        amounts.add(250);
        amounts.add(500);
        amounts.add(750);
        amounts.add(1000);
        amounts.add(2500);
        amounts.add(5000);
    }

    /**
     * Initializes materials with the fixed list of items that drops can be re-mapped to
     */
    public void loadMaterials() {
        // This local name shadows the static field, which is why the loop below qualifies the
        // field with the class name.
        String materials =
        "ACACIA_LOG\n" +
        "ACACIA_SAPLING\n" +
        "ALLIUM\n" +
        "ANDESITE\n" +
        "APPLE\n" +
        "ARROW\n" +
        "AZURE_BLUET\n" +
        "BAKED_POTATO\n" +
        "BAMBOO\n" +
        "BAMBOO_SAPLING\n" +
        "BEEF\n" +
        "BEETROOT\n" +
        "BEETROOT_SEEDS\n" +
        "BEETROOTS\n" +
        "BELL\n" +
        "BIRCH_LOG\n" +
        "BLAZE_ROD\n" +
        "BLAZE_POWDER\n" +
        "BLUE_ORCHID\n" +
        "BLUE_TERRACOTTA\n" +
        "BONE\n" +
        "BONE_MEAL\n" +
        "BROWN_MUSHROOM\n" +
        "CACTUS\n" +
        "CARROT\n" +
        "CARVED_PUMPKIN\n" +
        "CHARCOAL\n" +
        "CHEST\n" +
        "CHICKEN\n" +
        "CHORUS_FLOWER\n" +
        "CHORUS_FRUIT\n" +
        "CHORUS_PLANT\n" +
        "CLAY\n" +
        "COAL\n" +
        "COARSE_DIRT\n" +
        "COBBLESTONE\n" +
        "COBWEB\n" +
        "COCOA_BEANS\n" +
        "COD\n" +
        "COOKED_BEEF\n" +
        "COOKED_CHICKEN\n" +
        "COOKED_COD\n" +
        "COOKED_MUTTON\n" +
        "COOKED_PORKCHOP\n" +
        "COOKED_RABBIT\n" +
        "COOKED_SALMON\n" +
        "COOKIE\n" +
        "CORNFLOWER\n" +
        "DANDELION\n" +
        "DARK_OAK_LOG\n" +
        "DARK_PRISMARINE\n" +
        "DIAMOND\n" +
        "DIORITE\n" +
        "DIRT\n" +
        "DRIED_KELP\n" +
        "EGG\n" +
        "ELYTRA\n" +
        "EMERALD\n" +
        "ENCHANTED_GOLDEN_APPLE\n" +
        "ENDER_EYE\n" +
        "ENDER_PEARL\n" +
        "FEATHER\n" +
        "FERMENTED_SPIDER_EYE\n" +
        "GHAST_TEAR\n" +
        "GLISTERING_MELON_SLICE\n" +
        "GLOWSTONE\n" +
        "GLOWSTONE_DUST\n" +
        "GOLD_BLOCK\n" +
        "GOLD_INGOT\n" +
        "GOLD_NUGGET\n" +
        "GOLD_ORE\n" +
        "GOLDEN_APPLE\n" +
        "GOLDEN_BOOTS\n" +
        "GOLDEN_CHESTPLATE\n" +
        "GOLDEN_HELMET\n" +
        "GOLDEN_HORSE_ARMOR\n" +
        "GOLDEN_LEGGINGS\n" +
        "GRANITE\n" +
        "GRASS_BLOCK\n" +
        "GRAVEL\n" +
        "GRAY_DYE\n" +
        "GREEN_DYE\n" +
        "GUNPOWDER\n" +
        "HAY_BLOCK\n" +
        "ICE\n" +
        "INK_SAC\n" +
        "IRON_INGOT\n" +
        "JUNGLE_LOG\n" +
        "JUNGLE_SAPLING\n" +
        "LADDER\n" +
        "LANTERN\n" +
        "LAPIS_LAZULI\n" +
        "LAPIS_ORE\n" +
        "LEAD\n" +
        "LEATHER\n" +
        "LEATHER_HORSE_ARMOR\n" +
        "LEVER\n" +
        "LILAC\n" +
        "LILY_OF_THE_VALLEY\n" +
        "LILY_PAD\n" +
        "MAGMA_BLOCK\n" +
        "MAGMA_CREAM\n" +
        "MOSSY_COBBLESTONE\n" +
        "MOSSY_STONE_BRICKS\n" +
        "MUSHROOM_STEW\n" +
        "MUTTON\n" +
        "NETHERRACK\n" +
        "NOTE_BLOCK\n" +
        "OBSIDIAN\n" +
        "PAPER\n" +
        "PHANTOM_MEMBRANE\n" +
        "POISONOUS_POTATO\n" +
        "POPPED_CHORUS_FRUIT\n" +
        "POPPY\n" +
        "PORKCHOP\n" +
        "POTATO\n" +
        "POTATOES\n" +
        "POTION\n" +
        "POWERED_RAIL\n" +
        "PRISMARINE\n" +
        "PUFFERFISH\n" +
        "PUMPKIN\n" +
        "QUARTZ\n" +
        "RABBIT\n" +
        "RABBIT_STEW\n" +
        "RAIL\n" +
        "ROSE_BUSH\n" +
        "ROTTEN_FLESH\n" +
        "SADDLE\n" +
        "SALMON\n" +
        "SAND\n" +
        "SANDSTONE\n" +
        "SCAFFOLDING\n" +
        "SCUTE\n" +
        "SNOW\n" +
        "SNOWBALL\n" +
        "SOUL_SAND\n" +
        "SPIDER_EYE\n" +
        "SPRUCE_LOG\n" +
        "STICK\n" +
        "STONE\n" +
        "STONECUTTER\n" +
        "STRING\n" +
        "SUGAR\n" +
        "SUGAR_CANE\n" +
        "SUNFLOWER\n" +
        "SUSPICIOUS_STEW\n" +
        "SWEET_BERRIES\n" +
        "SWEET_BERRY_BUSH\n" +
        "TALL_GRASS\n" +
        "TALL_SEAGRASS\n" +
        "TERRACOTTA\n" +
        "TIPPED_ARROW\n" +
        "TNT\n" +
        "TORCH\n" +
        "TOTEM_OF_UNDYING\n" +
        "TRIDENT\n" +
        "TRIPWIRE\n" +
        "TRIPWIRE_HOOK\n" +
        "TROPICAL_FISH\n" +
        "VINE\n" +
        "WHEAT\n" +
        "WHEAT_SEEDS\n" +
        "WHITE_TULIP\n" +
        "WHITE_WOOL\n" +
        "WITHER_ROSE\n" +
        "WITHER_SKELETON_SKULL";

        for(String mat : materials.split("\n")) {
            // Enum valueOf throws IllegalArgumentException for a name the server's Material enum
            // does not contain, which would abort enabling with the pool only partly filled.
            ItemDropRandomizer.materials.add(Material.valueOf(mat));
        }
    }

    /**
     * Returns current materials list
     * @return List of materials
     */
    public static List<Material> getMaterials() {
        return ItemDropRandomizer.materials;
    }

    /**
     * Returns a random multiplier
     * @return Integer between 1 and 5000 (inclusive)
     */
    public static int getRandomAmount() {
        // A fresh unseeded Random per call, so the multiplier is not tied to the plugin seed and
        // varies on every drop event.
        return amounts.get(new Random().nextInt(amounts.size()));
    }

    /**
     * Returns the Long seed of the plugin
     * @return Long seed
     */
    public static long getSeed() {
        return seed;
    }

    /**
     * Gets the plugin instance
     * @return Plugin instance
     */
    public static ItemDropRandomizer getInstance() { return instance; }
}
