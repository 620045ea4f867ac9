// Stand-in for Minecraft's BuiltInRegistries (stubs/): the game's static registries, filled at mod loading.
package net.minecraft.core.registries;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

public final class BuiltInRegistries {
    /** In the order the loader fills them: blocks before items, items before what uses them. */
    public static final Map<ResourceKey<? extends Registry<?>>, Registry<?>> ALL = new LinkedHashMap<>();
    /**
     * Only these six registries exist here, while the game's BuiltInRegistries holds many more.
     */
    public static final Registry<Block> BLOCK = add(Registries.BLOCK);
    public static final Registry<Item> ITEM = add(Registries.ITEM);
    public static final Registry<DataComponentType<?>> DATA_COMPONENT_TYPE = add(Registries.DATA_COMPONENT_TYPE);
    public static final Registry<BlockEntityType<?>> BLOCK_ENTITY_TYPE = add(Registries.BLOCK_ENTITY_TYPE);
    public static final Registry<MenuType<?>> MENU = add(Registries.MENU);
    public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = add(Registries.CREATIVE_MODE_TAB);

    private static <T> Registry<T> add(ResourceKey<Registry<T>> key) {
        Registry<T> registry = new Registry<>(key);
        ALL.put(key, registry);
        return registry;
    }

    private BuiltInRegistries() {
    }
}
