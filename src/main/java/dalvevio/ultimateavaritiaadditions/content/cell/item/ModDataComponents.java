/*
 * Registers the two data components the cell item stores on its stacks: the UUID that keys its
 * server-side record, and the contents preview. Both are persistent, so they are saved with the
 * stack, and network synchronized, so clients can read them when building tooltips.
 */
package dalvevio.ultimateavaritiaadditions.content.cell.item;

import java.util.UUID;

import dalvevio.ultimateavaritiaadditions.content.cell.storage.CellPreview;

import net.minecraft.core.UUIDUtil;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModDataComponents {

    public static final DeferredRegister<DataComponentType<?>> REGISTRY =
        DeferredRegister.create(Registries.DATA_COMPONENT_TYPE, "ultimateavaritiaadditions");

    public static final DeferredHolder<DataComponentType<?>, DataComponentType<UUID>> STORAGE_ID =
        REGISTRY.register("storage_id", () -> DataComponentType.<UUID>builder()
            .persistent(UUIDUtil.CODEC)
            .networkSynchronized(UUIDUtil.STREAM_CODEC)
            .build());

    /**
     * Uses the preview record's own codecs for both saving and networking.
     */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<CellPreview>> PREVIEW =
        REGISTRY.register("preview", () -> DataComponentType.<CellPreview>builder()
            .persistent(CellPreview.CODEC)
            .networkSynchronized(CellPreview.STREAM_CODEC)
            .build());

    private ModDataComponents() {
    }
}
