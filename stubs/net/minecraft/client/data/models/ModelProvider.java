// Stand-in for Minecraft's ModelProvider (stubs/): writes block states, models and item definitions, and fails when any known block or item got none.
package net.minecraft.client.data.models;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.stream.Collectors;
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
    private final PackOutput.PathProvider blockStates;
    private final PackOutput.PathProvider models;
    private final PackOutput.PathProvider items;
    private final String modid;

    public ModelProvider(PackOutput output, String modid) {
        this.blockStates = output.createPathProvider(PackOutput.Target.RESOURCE_PACK, "blockstates");
        this.models = output.createPathProvider(PackOutput.Target.RESOURCE_PACK, "models");
        this.items = output.createPathProvider(PackOutput.Target.RESOURCE_PACK, "items");
        this.modid = modid;
    }

    protected abstract void registerModels(BlockModelGenerators blockModels, ItemModelGenerators itemModels);

    /** The blocks that must get a block state; by default those of the registry in this mod's namespace. */
    protected Stream<? extends Holder<Block>> getKnownBlocks() {
        return BuiltInRegistries.BLOCK.listElements().filter(h -> h.key().identifier().getNamespace().equals(modid));
    }

    /** The items that must get an item definition; by default those of the registry in this mod's namespace. */
    protected Stream<? extends Holder<Item>> getKnownItems() {
        return BuiltInRegistries.ITEM.listElements().filter(h -> h.key().identifier().getNamespace().equals(modid));
    }

    @Override
    public CompletableFuture<?> run(CachedOutput output) {
        Map<Block, MultiVariantGenerator> blockStateDefinitions = new LinkedHashMap<>();
        Map<Item, Identifier> itemDefinitions = new LinkedHashMap<>();
        Map<Identifier, JsonElement> modelDefinitions = new LinkedHashMap<>();
        Consumer<MultiVariantGenerator> blockStateOutput = generator -> {
            if (BuiltInRegistries.BLOCK.getKey(generator.block()) == null) {
                throw new IllegalStateException("Block state for unregistered block " + generator.block());
            }
            if (blockStateDefinitions.putIfAbsent(generator.block(), generator) != null) {
                throw new IllegalStateException("Duplicate block state definition for " + generator.block());
            }
        };
        BiConsumer<Item, Identifier> itemModelOutput = (item, model) -> {
            if (BuiltInRegistries.ITEM.getKey(item) == null) {
                throw new IllegalStateException("Item model for unregistered item " + item);
            }
            if (itemDefinitions.putIfAbsent(item, model) != null) {
                throw new IllegalStateException("Duplicate item model definition for " + BuiltInRegistries.ITEM.getKey(item));
            }
        };
        BiConsumer<Identifier, JsonElement> modelOutput = (id, json) -> {
            if (modelDefinitions.putIfAbsent(id, json) != null) {
                throw new IllegalStateException("Duplicate model definition for " + id);
            }
        };
        registerModels(new BlockModelGenerators(blockStateOutput, itemModelOutput, modelOutput),
                new ItemModelGenerators(itemModelOutput, modelOutput));

        String missingBlocks = getKnownBlocks().filter(h -> !blockStateDefinitions.containsKey(h.value()))
                .map(ModelProvider::name).collect(Collectors.joining(", "));
        String missingItems = getKnownItems().filter(h -> !itemDefinitions.containsKey(h.value()))
                .map(ModelProvider::name).collect(Collectors.joining(", "));
        List<String> problems = new ArrayList<>();
        if (!missingBlocks.isEmpty()) {
            problems.add("Missing block state definitions for: " + missingBlocks);
        }
        if (!missingItems.isEmpty()) {
            problems.add("Missing item model definitions for: " + missingItems);
        }
        if (!problems.isEmpty()) {
            throw new IllegalStateException(String.join("; ", problems));
        }

        List<CompletableFuture<?>> saves = new ArrayList<>();
        blockStateDefinitions.forEach((block, generator) ->
                saves.add(DataProvider.saveStable(output, generator.toJson(), blockStates.json(BuiltInRegistries.BLOCK.getKey(block)))));
        modelDefinitions.forEach((id, json) -> saves.add(DataProvider.saveStable(output, json, models.json(id))));
        itemDefinitions.forEach((item, model) -> {
            JsonObject inner = new JsonObject();
            inner.addProperty("type", "minecraft:model");
            inner.addProperty("model", model.toString());
            JsonObject json = new JsonObject();
            json.add("model", inner);
            saves.add(DataProvider.saveStable(output, json, items.json(BuiltInRegistries.ITEM.getKey(item))));
        });
        return CompletableFuture.allOf(saves.toArray(CompletableFuture[]::new));
    }

    @Override
    public String getName() {
        return "Model Definitions: " + modid;
    }

    private static String name(Holder<?> holder) {
        return holder instanceof Holder.Reference<?> reference ? reference.key().identifier().toString() : String.valueOf(holder.value());
    }
}
