/*
 * Registers the infinity tools on an item register of their own, kept separate from the collector
 * block items. Each item gets its properties from a supplier that starts from baseProperties. For
 * the pickaxe and the swords, an InfinityTier entry then adds its tool or sword settings.
 */
package dalvevio.ultimateavaritiaadditions.init;

import dalvevio.ultimateavaritiaadditions.content.tool.InfinityHoeItem;
import dalvevio.ultimateavaritiaadditions.content.tool.InfinityPickaxeItem;
import dalvevio.ultimateavaritiaadditions.content.tool.InfinitySwordItem;
import dalvevio.ultimateavaritiaadditions.content.tool.InfinityTier;

import net.minecraft.tags.BlockTags;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModTools {
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("ultimateavaritiaadditions");

    public static final DeferredItem<InfinityPickaxeItem> INFINITY_M1_PICKAXE = ITEMS.registerItem(
            "infinity_m1_pickaxe",
            InfinityPickaxeItem::new,
            () -> InfinityTier.PICKAXE.applyToolProperties(
                    baseProperties(), BlockTags.MINEABLE_WITH_PICKAXE, 1_000_000.0f, 5.0f, -2.8f));

    public static final DeferredItem<InfinitySwordItem> INFINITY_M1_SWORD = ITEMS.registerItem(
            "infinity_m1_sword",
            InfinitySwordItem::new,
            () -> InfinityTier.WEAPON.applySwordProperties(baseProperties(), 55.0f, -2.4f));
    /**
     * The hoe gets only the base properties, with no tier settings applied.
     */
    public static final DeferredItem<InfinityHoeItem> INFINITY_M1_HOE = ITEMS.registerItem(
            "infinity_m1_hoe",
            InfinityHoeItem::new,
            ModTools::baseProperties);
    /**
     * This matches the M1 sword except for the second argument, which is 395 instead of 55.
     */
    public static final DeferredItem<InfinitySwordItem> BALANCED_INFINITY_SWORD = ITEMS.registerItem(
            "balanced_infinity_sword",
            InfinitySwordItem::new,
            () -> InfinityTier.WEAPON.applySwordProperties(baseProperties(), 395.0f, -2.4f));

    /**
     * Builds a new Properties on each call, because the builder methods change the instance they
     * are called on. A shared instance would carry one item's settings into the next. Every tool
     * stacks to one, is epic and resists fire.
     */
    private static Item.Properties baseProperties() {
        return new Item.Properties()
                .stacksTo(1)
                .rarity(Rarity.EPIC)
                .fireResistant();
    }

    private ModTools() {
    }
}
