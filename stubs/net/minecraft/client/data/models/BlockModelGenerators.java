// Stand-in for Minecraft's BlockModelGenerators (stubs/): collects block states, block models and block item models.
package net.minecraft.client.data.models;

import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

import com.google.gson.JsonElement;

import net.minecraft.client.data.models.blockstates.MultiVariantGenerator;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Block;

public class BlockModelGenerators {
    /**
     * Vanilla's is a property dispatch of rotations; here it maps state strings to degrees.
     */
    public static final Map<String, Integer> ROTATION_HORIZONTAL_FACING =
            Map.of("facing=north", 0, "facing=east", 90, "facing=south", 180, "facing=west", 270);

    public final Consumer<MultiVariantGenerator> blockStateOutput;
    public final BiConsumer<Identifier, JsonElement> modelOutput;
    private final ItemModelGenerators items;

    BlockModelGenerators(Consumer<MultiVariantGenerator> blockStateOutput, ItemModelGenerators items) {
        this.blockStateOutput = blockStateOutput;
        this.modelOutput = items.modelOutput;
        this.items = items;
    }

    public static MultiVariant plainVariant(Identifier model) {
        return new MultiVariant(model, 0);
    }

    public void registerSimpleItemModel(Block block, Identifier model) {
        items.itemModelOutput.accept(block.asItem(), model);
    }
}
