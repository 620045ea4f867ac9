/*
 * Declares the mod's item deferred register and registers a single storage cell item in it. The
 * item is built from the supplied properties, made unstackable, given epic rarity and made fire
 * resistant.
 */
package dalvevio.ultimateavaritiaadditions.content.cell.item;

import net.minecraft.world.item.Rarity;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class CellItems {

    public static final DeferredRegister.Items REGISTRY = DeferredRegister.createItems("ultimateavaritiaadditions");

    public static final DeferredItem<InfinityStorageCellItem> INFINITY_STORAGE_CELL = REGISTRY.registerItem(
        "infinity_storage_cell",
        properties -> new InfinityStorageCellItem(
            properties
                .stacksTo(1)
                .rarity(Rarity.EPIC)
                .fireResistant()
        )
    );

    private CellItems() {
    }
}
