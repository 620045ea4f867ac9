// Stand-in for Minecraft's MultiVariantGenerator (stubs/): a block state file of "variants", optionally split by one property.
package net.minecraft.client.data.models.blockstates;

import java.util.Map;
import java.util.TreeMap;

import com.google.gson.JsonObject;

import net.minecraft.client.data.models.MultiVariant;
import net.minecraft.world.level.block.Block;

public record MultiVariantGenerator(Block block, MultiVariant variant, Map<String, Integer> rotations) {
    public static MultiVariantGenerator dispatch(Block block, MultiVariant variant) {
        return new MultiVariantGenerator(block, variant, Map.of("", 0));
    }

    /** One variant per key, e.g. "facing=east", turned by y degrees. */
    public MultiVariantGenerator with(Map<String, Integer> rotations) {
        return new MultiVariantGenerator(block, variant, rotations);
    }

    public JsonObject toJson() {
        JsonObject variants = new JsonObject();
        new TreeMap<>(rotations).forEach((key, y) -> variants.add(key, new MultiVariant(variant.model(), y).toJson()));
        JsonObject json = new JsonObject();
        json.add("variants", variants);
        return json;
    }
}
