/*
 * Registers the collector block entity types. One type is shared by every tier block in
 * ModBlocks.COLLECTORS, and the electric collector gets a separate type, which ModCapabilities
 * attaches the energy capability to.
 */
package dalvevio.ultimateavaritiaadditions.init;

import dalvevio.ultimateavaritiaadditions.content.collector.ElectricNeutronCollectorTile;
import dalvevio.ultimateavaritiaadditions.content.collector.ExtraNeutronCollectorTile;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModTiles {
    public static final DeferredRegister<BlockEntityType<?>> REGISTRY = DeferredRegister.create(
            Registries.BLOCK_ENTITY_TYPE, "ultimateavaritiaadditions");

    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<ExtraNeutronCollectorTile>> EXTRA_NEUTRON_COLLECTOR =
            REGISTRY.register("extra_neutron_collector",
                    () -> new BlockEntityType<>(ExtraNeutronCollectorTile::new, collectorBlocks()));
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<ElectricNeutronCollectorTile>> ELECTRIC_NEUTRON_COLLECTOR =
            REGISTRY.register("electric_neutron_collector",
                    () -> new BlockEntityType<>(ElectricNeutronCollectorTile::new,
                            ModBlocks.ELECTRIC_NEUTRON_COLLECTOR.get()));

    /**
     * Resolves each deferred block with get(), which only works once blocks are registered. It is
     * called inside the type supplier, which runs during block entity registration, after the
     * blocks. An empty map would give a type that is valid for no block.
     */
    private static Block[] collectorBlocks() {
        return ModBlocks.COLLECTORS.values().stream()
                .map(DeferredHolder::get)
                .toArray(Block[]::new);
    }

    private ModTiles() {
    }
}
