/*
 * Holds two shared tool materials that differ only in mining speed. Both use maximum int
 * durability, a zero damage bonus and enchantability 200. Both point at mod-namespaced block and
 * item tags for the incorrect-block and repair lookups.
 */
package dalvevio.ultimateavaritiaadditions.content.tool;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ToolMaterial;
import net.minecraft.world.level.block.Block;

/**
 * Tool materials for the Infinity tools.
 */
public final class InfinityTier {
    // Nothing is meant to be "incorrect for" or "a repair item for" an Infinity tool.
    private static final TagKey<Block> NOTHING_IS_INCORRECT = TagKey.create(Registries.BLOCK,
            Identifier.fromNamespaceAndPath("ultimateavaritiaadditions", "incorrect_for_infinity_tool"));
    /**
     * Item tag used as the repair-item set; what it holds comes from data, not from this code.
     */
    private static final TagKey<Item> NOTHING_REPAIRS = TagKey.create(Registries.ITEM,
            Identifier.fromNamespaceAndPath("ultimateavaritiaadditions", "repairs_infinity_tool"));

    /**
     * Mining speed 1,000,000 for the pickaxe material.
     */
    public static final ToolMaterial PICKAXE = new ToolMaterial(NOTHING_IS_INCORRECT, Integer.MAX_VALUE, 1_000_000F, 0.0F, 200, NOTHING_REPAIRS);
    /**
     * Mining speed 9999; the hoe is built on this material.
     */
    public static final ToolMaterial WEAPON = new ToolMaterial(NOTHING_IS_INCORRECT, Integer.MAX_VALUE, 9999F, 0.0F, 200, NOTHING_REPAIRS);

    /**
     * Private so the class is only a holder of constants.
     */
    private InfinityTier() {
    }
}
