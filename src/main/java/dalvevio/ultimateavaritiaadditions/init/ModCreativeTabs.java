/*
 * Registers the mod's one creative tab, which takes its title from a translation key and uses the
 * hyper-dense collector item as its icon.
 */
package dalvevio.ultimateavaritiaadditions.init;

import dalvevio.ultimateavaritiaadditions.content.cell.item.CellItems;
import dalvevio.ultimateavaritiaadditions.content.collector.ExtraCollectorTier;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModCreativeTabs {
    public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(
            Registries.CREATIVE_MODE_TAB, "ultimateavaritiaadditions");

    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> MAIN = REGISTRY.register("main",
            () -> CreativeModeTab.builder()
                    .title(Component.translatable("itemGroup.ultimateavaritiaadditions.main"))
                    .icon(() -> ModBlocks.COLLECTOR_ITEMS.get(ExtraCollectorTier.HYPER_DENSE).toStack())
                    .displayItems((parameters, output) -> {
                        // Adds the tier collectors first, in enum order, then the electric
                        // collector, the tools and the storage cell. This sequence is the order
                        // the entries appear in the tab.
                        ModBlocks.COLLECTOR_ITEMS.values().forEach(output::accept);
                        output.accept(ModBlocks.ELECTRIC_NEUTRON_COLLECTOR_ITEM);
                        output.accept(ModTools.INFINITY_M1_PICKAXE);
                        output.accept(ModTools.INFINITY_M1_SWORD);
                        output.accept(ModTools.INFINITY_M1_HOE);
                        output.accept(ModTools.BALANCED_INFINITY_SWORD);
                        output.accept(CellItems.INFINITY_STORAGE_CELL);
                    })
                    .build());

    private ModCreativeTabs() {
    }
}
