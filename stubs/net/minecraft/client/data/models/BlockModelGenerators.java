// Stand-in for Minecraft's BlockModelGenerators (stubs/): collects block states, block models and block item models.
package net.minecraft.client.data.models;

import java.util.function.BiConsumer;
import java.util.function.Consumer;

import com.google.gson.JsonElement;

import net.minecraft.client.data.models.blockstates.MultiVariantGenerator;
import net.minecraft.client.data.models.blockstates.PropertyDispatch;
import net.minecraft.core.Direction;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public class BlockModelGenerators {
    /** Turns a north-facing model to each horizontal facing. */
    public static final PropertyDispatch<Direction> ROTATION_HORIZONTAL_FACING =
            PropertyDispatch.modify(BlockStateProperties.HORIZONTAL_FACING)
                    .select(Direction.NORTH, variant -> variant.withY(0))
                    .select(Direction.EAST, variant -> variant.withY(90))
                    .select(Direction.SOUTH, variant -> variant.withY(180))
                    .select(Direction.WEST, variant -> variant.withY(270));

    public final Consumer<MultiVariantGenerator> blockStateOutput;
    public final BiConsumer<Identifier, JsonElement> modelOutput;
    private final BiConsumer<Item, Identifier> itemModelOutput;

    BlockModelGenerators(Consumer<MultiVariantGenerator> blockStateOutput, BiConsumer<Item, Identifier> itemModelOutput,
                         BiConsumer<Identifier, JsonElement> modelOutput) {
        this.blockStateOutput = blockStateOutput;
        this.itemModelOutput = itemModelOutput;
        this.modelOutput = modelOutput;
    }

    public static MultiVariant plainVariant(Identifier model) {
        return new MultiVariant(model, 0);
    }

    /** The block's item shows the given model. */
    public void registerSimpleItemModel(Block block, Identifier model) {
        Item item = block.asItem();
        if (item == null) {
            throw new IllegalStateException(block + " has no item");
        }
        itemModelOutput.accept(item, model);
    }
}
