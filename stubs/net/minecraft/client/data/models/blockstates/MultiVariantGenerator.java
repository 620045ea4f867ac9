// Stand-in for Minecraft's MultiVariantGenerator (stubs/): a block state file of "variants", optionally split by one property.
package net.minecraft.client.data.models.blockstates;

import java.util.Map;
import java.util.TreeMap;

import com.google.gson.JsonObject;

import net.minecraft.client.data.models.MultiVariant;
import net.minecraft.world.level.block.Block;

public final class MultiVariantGenerator {
    private final Block block;
    private final MultiVariant variant;
    private final PropertyDispatch<?> dispatch;

    private MultiVariantGenerator(Block block, MultiVariant variant, PropertyDispatch<?> dispatch) {
        this.block = block;
        this.variant = variant;
        this.dispatch = dispatch;
    }

    /** Without with(...), every state uses the variant: {"variants": {"": {...}}}. */
    public static MultiVariantGenerator dispatch(Block block, MultiVariant variant) {
        return new MultiVariantGenerator(block, variant, null);
    }

    /** One variant per value of the dispatch's property, which the block must have. */
    public MultiVariantGenerator with(PropertyDispatch<?> dispatch) {
        if (this.dispatch != null) {
            throw new IllegalStateException("Block state of " + block + " is already split by " + this.dispatch.property().getName());
        }
        if (!block.getStateDefinition().getProperties().contains(dispatch.property())) {
            throw new IllegalStateException(block + " has no property " + dispatch.property().getName());
        }
        return new MultiVariantGenerator(block, variant, dispatch);
    }

    public Block block() {
        return block;
    }

    /** Variant keys come out sorted. */
    public JsonObject toJson() {
        Map<String, MultiVariant> variants = new TreeMap<>(dispatch == null ? Map.of("", variant) : dispatch.apply(variant));
        JsonObject byKey = new JsonObject();
        variants.forEach((key, value) -> byKey.add(key, value.toJson()));
        JsonObject json = new JsonObject();
        json.add("variants", byKey);
        return json;
    }
}
