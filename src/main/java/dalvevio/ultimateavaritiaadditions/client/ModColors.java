/*
 * Registers a constant block tint on the client for each placeable collector tier and for the
 * Electric Neutron Collector. Each block gets a single tint source built from its tier's colour.
 */
package dalvevio.ultimateavaritiaadditions.client;

import java.util.List;

import dalvevio.ultimateavaritiaadditions.UltimateAvaritiaAdditions;
import dalvevio.ultimateavaritiaadditions.content.collector.ExtraCollectorTier;
import dalvevio.ultimateavaritiaadditions.init.ModBlocks;

import net.minecraft.client.color.block.BlockTintSources;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterColorHandlersEvent;

/**
 * Block-color registration.
 *
 * <p>Registers a constant tint per placeable collector tier, plus one for the Electric
 * Neutron Collector. Wired to {@code BlockTintSources.constant(tint)}.</p>
 */
@EventBusSubscriber(modid = UltimateAvaritiaAdditions.MOD_ID, value = Dist.CLIENT)
public final class ModColors {

    private ModColors() {
    }

    @SubscribeEvent
    public static void onRegisterBlockTints(RegisterColorHandlersEvent.BlockTintSources event) {
        // Only tiers returned by placeable() are tinted here. COLLECTORS must hold a block for
        // each of them, because its result is dereferenced without a check.
        for (ExtraCollectorTier tier : ExtraCollectorTier.placeable()) {
            event.register(
                    List.of(BlockTintSources.constant(tier.tint())),
                    ModBlocks.COLLECTORS.get(tier).get());
        }
        // The ELECTRIC tier is used only for its colour. Its block comes from the separate
        // ELECTRIC_NEUTRON_COLLECTOR holder rather than COLLECTORS.
        event.register(
                List.of(BlockTintSources.constant(ExtraCollectorTier.ELECTRIC.tint())),
                ModBlocks.ELECTRIC_NEUTRON_COLLECTOR.get());
    }
}
