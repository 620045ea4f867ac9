// Stand-in for Minecraft's ModelTemplate (stubs/): a parent model plus the texture slots a child must fill.
package net.minecraft.client.data.models.model;

import java.util.Optional;
import java.util.function.BiConsumer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Block;

public class ModelTemplate {
    private final Optional<Identifier> parent;
    private final Optional<String> suffix;
    private final TextureSlot[] slots;

    public ModelTemplate(Optional<Identifier> parent, Optional<String> suffix, TextureSlot... slots) {
        this.parent = parent;
        this.suffix = suffix;
        this.slots = slots;
    }

    public Identifier create(Block block, TextureMapping textures, BiConsumer<Identifier, JsonElement> modelOutput) {
        Identifier id = BuiltInRegistries.BLOCK.getKey(block).withPrefix("block/");
        return create(Identifier.fromNamespaceAndPath(id.getNamespace(), id.getPath() + suffix.orElse("")), textures, modelOutput);
    }

    public Identifier create(Identifier id, TextureMapping textures, BiConsumer<Identifier, JsonElement> modelOutput) {
        JsonObject json = new JsonObject();
        parent.ifPresent(p -> json.addProperty("parent", p.toString()));
        JsonObject textureJson = new JsonObject();
        for (TextureSlot slot : slots) {
            // A slot missing from the mapping ends in a NullPointerException here, where the
            // game's TextureMapping tries fallback slots and then throws IllegalStateException.
            textureJson.addProperty(slot.id(), textures.slots.get(slot).sprite().toString());
        }
        json.add("textures", textureJson);
        modelOutput.accept(id, json);
        return id;
    }
}
