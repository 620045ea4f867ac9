// Stand-in for Minecraft's Enchantments (stubs/): the keys of the vanilla enchantments the mod reads.
package net.minecraft.world.item.enchantment;

import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public final class Enchantments {
    public static final ResourceKey<Enchantment> SILK_TOUCH = key("silk_touch");
    public static final ResourceKey<Enchantment> FORTUNE = key("fortune");
    /**
     * ALL exists only in this stub; Minecraft's Enchantments holds no such list.
     */
    public static final List<ResourceKey<Enchantment>> ALL = List.of(SILK_TOUCH, FORTUNE);

    private static ResourceKey<Enchantment> key(String name) {
        return ResourceKey.create(Registries.ENCHANTMENT, Identifier.withDefaultNamespace(name));
    }

    private Enchantments() {
    }
}
