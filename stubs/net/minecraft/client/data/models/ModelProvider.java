// Stand-in for Minecraft's ModelProvider (stubs/): writes block states, models and item definitions, and fails when any known block or item got none.
package net.minecraft.client.data.models;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Stream;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.client.data.models.blockstates.MultiVariantGenerator;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public abstract class ModelProvider implements DataProvider {
    private final PackOutput output;

    public ModelProvider(PackOutput output, String modid) {
        this.output = output;
    }

    protected abstract void registerModels(BlockModelGenerators blockModels, ItemModelGenerators itemModels);

    protected abstract Stream<? extends Holder<Block>> getKnownBlocks();

    protected abstract Stream<? extends Holder<Item>> getKnownItems();

    @Override
    public CompletableFuture<?> run(CachedOutput cache) {
        Map<Block, MultiVariantGenerator> blockStates = new LinkedHashMap<>();
        Map<Item, Identifier> itemModels = new LinkedHashMap<>();
        ItemModelGenerators items = new ItemModelGenerators(itemModels::put, (id, json) -> save(cache, "models", id, json));
        registerModels(new BlockModelGenerators(state -> blockStates.put(state.block(), state), items), items);

        List<String> missing = Stream.concat(
                getKnownBlocks().map(Holder::value).filter(block -> !blockStates.containsKey(block))
                        .map(block -> "block state of " + block.getDescriptionId()),
                getKnownItems().map(Holder::value).filter(item -> !itemModels.containsKey(item))
                        .map(item -> "item model of " + item.getDescriptionId())).toList();
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing " + missing);
        }

        blockStates.forEach((block, state) -> save(cache, "blockstates", BuiltInRegistries.BLOCK.getKey(block), state.toJson()));
        itemModels.forEach((item, model) -> {
            JsonObject inner = new JsonObject();
            inner.addProperty("type", "minecraft:model");
            inner.addProperty("model", model.toString());
            JsonObject json = new JsonObject();
            json.add("model", inner);
            save(cache, "items", BuiltInRegistries.ITEM.getKey(item), json);
        });
        // Each write was already joined in save, so this future is complete; the game's provider
        // returns a future that ends when all its writes do.
        return CompletableFuture.completedFuture(null);
    }

    private void save(CachedOutput cache, String kind, Identifier id, JsonElement json) {
        DataProvider.saveStable(cache, json, output.createPathProvider("assets", kind).json(id)).join();
    }
}
