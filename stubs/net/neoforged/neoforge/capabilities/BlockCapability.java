// Stand-in for NeoForge's BlockCapability (stubs/): a capability looked up on block entities by type.
package net.neoforged.neoforge.capabilities;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

public final class BlockCapability<T, C> {
    private final Identifier name;
    private final Map<BlockEntityType<?>, ICapabilityProvider<BlockEntity, C, T>> providers = new HashMap<>();

    private BlockCapability(Identifier name) {
        this.name = name;
    }

    public static <T, C> BlockCapability<T, C> create(Identifier name, Class<T> type, Class<C> context) {
        // Ignores both classes and makes a new capability on every call, where NeoForge returns
        // the existing one for an equal name.
        return new BlockCapability<>(name);
    }

    public Identifier name() {
        return name;
    }

    @SuppressWarnings("unchecked")
    <BE extends BlockEntity> void register(BlockEntityType<BE> type, ICapabilityProvider<? super BE, C, T> provider) {
        providers.put(type, (ICapabilityProvider<BlockEntity, C, T>) provider);
    }

    public T getCapability(BlockEntity blockEntity, C context) {
        ICapabilityProvider<BlockEntity, C, T> provider = providers.get(blockEntity.getType());
        return provider == null ? null : provider.getCapability(blockEntity, context);
    }
}
