/*
 * Defines the extra collector tiers. Each pairs a block id, an Avaritia item it produces, the
 * ticks one item takes and a tint. ULTRA_DENSE makes a neutron nugget every 40 ticks, HYPER_DENSE
 * an ingot every 8 and ELECTRIC one item every 2; placeable returns only the first two.
 */
package dalvevio.ultimateavaritiaadditions.content.collector;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public enum ExtraCollectorTier {
    ULTRA_DENSE("ultra_dense_neutron_collector", "neutron_nugget", 40, 0xFF7BE04A),
    HYPER_DENSE("hyper_dense_neutron_collector", "neutron_ingot", 8, 0xFFB05CE8),
    // Not listed in placeable(); used by ElectricNeutronCollectorTile.
    ELECTRIC("electric_neutron_collector", "neutron", 2, 0xFF43D9E8);

    private final String id;
    private final Identifier production;
    private final int productionTicks;
    private final int tint;

    ExtraCollectorTier(String id, String resourcePath, int productionTicks, int tint) {
        this.id = id;
        // Every product is looked up in the avaritia namespace.
        this.production = Identifier.fromNamespaceAndPath("avaritia", resourcePath);
        this.productionTicks = productionTicks;
        this.tint = tint;
    }

    public int tint() {
        return tint;
    }

    public static ExtraCollectorTier[] placeable() {
        return new ExtraCollectorTier[]{ULTRA_DENSE, HYPER_DENSE};
    }

    public String id() {
        return id;
    }

    public int productionTicks() {
        return productionTicks;
    }

    /**
     * Resolves the item on every call and returns a new one-item stack. When the id is not
     * registered it returns ItemStack.EMPTY, which the collector tiles treat as a cycle that
     * yields nothing.
     */
    public ItemStack production() {
        Item item = BuiltInRegistries.ITEM.getOptional(production).orElse(null);
        return item == null ? ItemStack.EMPTY : new ItemStack(item);
    }
}
