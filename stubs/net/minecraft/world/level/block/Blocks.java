// Stand-in for Minecraft's Blocks (stubs/): the vanilla chest, the one vanilla block the mod's machines meet.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;

public final class Blocks {
    public static final Block CHEST = new ChestBlock(BlockBehaviour.Properties.of()
            .setId(ResourceKey.create(Registries.BLOCK, Identifier.withDefaultNamespace("chest"))));
    public static final BlockEntityType<ChestBlockEntity> CHEST_ENTITY = new BlockEntityType<>(ChestBlockEntity::new, CHEST);

    private Blocks() {
    }
}
