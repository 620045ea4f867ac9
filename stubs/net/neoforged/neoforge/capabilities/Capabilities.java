// Stand-in for NeoForge's Capabilities (stubs/): the energy and item block capabilities.
package net.neoforged.neoforge.capabilities;

import net.minecraft.core.Direction;
import net.minecraft.resources.Identifier;
import net.neoforged.neoforge.transfer.ResourceHandler;
import net.neoforged.neoforge.transfer.energy.EnergyHandler;
import net.neoforged.neoforge.transfer.item.ItemResource;

public final class Capabilities {
    public static final class Energy {
        public static final BlockCapability<EnergyHandler, Direction> BLOCK =
                BlockCapability.create(Identifier.fromNamespaceAndPath("neoforge", "energy_handler"), EnergyHandler.class, Direction.class);
    }

    public static final class Item {
        @SuppressWarnings({"unchecked", "rawtypes"})
        public static final BlockCapability<ResourceHandler<ItemResource>, Direction> BLOCK =
                BlockCapability.create(Identifier.fromNamespaceAndPath("neoforge", "item_handler"), (Class) ResourceHandler.class, Direction.class);
    }

    private Capabilities() {
    }
}
