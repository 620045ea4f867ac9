// Stand-in for Minecraft's MenuType (stubs/): makes the client form of a menu.
package net.minecraft.world.inventory;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.neoforged.neoforge.network.IContainerFactory;

public final class MenuType<T extends AbstractContainerMenu> {
    private final MenuSupplier<T> constructor;

    public MenuType(MenuSupplier<T> constructor) {
        this.constructor = constructor;
    }

    /** The client form, from the extra data the server wrote when it opened the menu. */
    public T create(int containerId, Inventory inventory, RegistryFriendlyByteBuf data) {
        return constructor instanceof IContainerFactory<T> factory
                ? factory.create(containerId, inventory, data)
                : constructor.create(containerId, inventory);
    }

    public interface MenuSupplier<T extends AbstractContainerMenu> {
        T create(int containerId, Inventory inventory);
    }
}
