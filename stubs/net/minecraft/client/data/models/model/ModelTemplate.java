// Stand-in for Minecraft's ModelTemplate (stubs/): a parent model plus the texture slots a child must fill.
package net.minecraft.client.data.models.model;

import java.util.List;
import java.util.Optional;
import java.util.function.BiConsumer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.client.resources.model.sprite.Material;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Block;

public class ModelTemplate {
    private final Optional<Identifier> parent;
    private final Optional<String> suffix;
    private final List<TextureSlot> requiredSlots;

    public ModelTemplate(Optional<Identifier> parent, Optional<String> suffix, TextureSlot... requiredSlots) {
        this.parent = parent;
        this.suffix = suffix;
        this.requiredSlots = List.of(requiredSlots);
    }

    /** Writes the model <ns>:block/<name><suffix> for a registered block and returns its id. */
    public Identifier create(Block block, TextureMapping textures, BiConsumer<Identifier, JsonElement> modelOutput) {
        Identifier id = BuiltInRegistries.BLOCK.getKey(block);
        if (id == null) {
            throw new IllegalStateException("Cannot make a model for unregistered block " + block);
        }
        Identifier model = Identifier.fromNamespaceAndPath(id.getNamespace(), "block/" + id.getPath() + suffix.orElse(""));
        return create(model, textures, modelOutput);
    }

    /** Writes {"parent": ..., "textures": {...}} under the given id; every required slot needs a texture. */
    public Identifier create(Identifier id, TextureMapping textures, BiConsumer<Identifier, JsonElement> modelOutput) {
        JsonObject json = new JsonObject();
        parent.ifPresent(p -> json.addProperty("parent", p.toString()));
        if (!requiredSlots.isEmpty()) {
            JsonObject slots = new JsonObject();
            for (TextureSlot slot : requiredSlots) {
                Material material = textures.get(slot);
                if (material == null) {
                    throw new IllegalStateException("Model " + id + " has no texture for required slot " + slot.getId());
                }
                slots.addProperty(slot.getId(), material.sprite().toString());
            }
            json.add("textures", slots);
        }
        modelOutput.accept(id, json);
        return id;
    }
}
