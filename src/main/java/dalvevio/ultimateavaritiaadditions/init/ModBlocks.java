/*
 * Registers the neutron collector blocks and their block items on deferred registers under the mod
 * namespace. The field initializers queue the electric collector first. The static block then
 * loops over the placeable tiers and, for each one, registers a block and an item and records both
 * in two tier-keyed maps that the other registration classes read. Every collector uses the
 * machine block settings and the epic, fire-resistant item settings.
 */
package dalvevio.ultimateavaritiaadditions.init;

import java.util.EnumMap;
import java.util.Map;

import dalvevio.ultimateavaritiaadditions.content.collector.ElectricNeutronCollectorBlock;
import dalvevio.ultimateavaritiaadditions.content.collector.ExtraCollectorTier;
import dalvevio.ultimateavaritiaadditions.content.collector.ExtraNeutronCollectorBlock;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModBlocks {
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks("ultimateavaritiaadditions");
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("ultimateavaritiaadditions");
    /**
     * EnumMap keeps its entries in tier declaration order, so code that iterates values() sees the
     * tiers in that order. A tier missing from placeable() has no entry, and get() returns null
     * for it.
     */
    public static final Map<ExtraCollectorTier, DeferredBlock<ExtraNeutronCollectorBlock>> COLLECTORS =
            new EnumMap<>(ExtraCollectorTier.class);
    public static final Map<ExtraCollectorTier, DeferredItem<BlockItem>> COLLECTOR_ITEMS =
            new EnumMap<>(ExtraCollectorTier.class);

    public static final DeferredBlock<ElectricNeutronCollectorBlock> ELECTRIC_NEUTRON_COLLECTOR =
            BLOCKS.registerBlock(ExtraCollectorTier.ELECTRIC.id(), ElectricNeutronCollectorBlock::new,
                    properties -> machine(properties).mapColor(MapColor.COLOR_CYAN));
    public static final DeferredItem<BlockItem> ELECTRIC_NEUTRON_COLLECTOR_ITEM = ITEMS.registerSimpleBlockItem(
            ExtraCollectorTier.ELECTRIC.id(), ELECTRIC_NEUTRON_COLLECTOR, ModBlocks::collectorItem);

    static {
        // This block runs after the field initializers above, so the electric collector is queued
        // before the tier collectors. Each lambda captures its own loop tier, so each block is
        // built for the tier whose id it is registered under.
        for (ExtraCollectorTier tier : ExtraCollectorTier.placeable()) {
            DeferredBlock<ExtraNeutronCollectorBlock> block = BLOCKS.registerBlock(tier.id(),
                    properties -> new ExtraNeutronCollectorBlock(tier, properties),
                    properties -> machine(properties).mapColor(MapColor.METAL));
            COLLECTORS.put(tier, block);
            COLLECTOR_ITEMS.put(tier, ITEMS.registerSimpleBlockItem(tier.id(), block, ModBlocks::collectorItem));
        }
    }

    /**
     * Sets a destroy time of 50 and an explosion resistance of 2000 for every collector block.
     */
    private static BlockBehaviour.Properties machine(BlockBehaviour.Properties properties) {
        return properties.sound(SoundType.METAL).strength(50.0F, 2_000.0F);
    }

    private static Item.Properties collectorItem(Item.Properties properties) {
        return properties.rarity(Rarity.EPIC).fireResistant();
    }

    private ModBlocks() {
    }
}
