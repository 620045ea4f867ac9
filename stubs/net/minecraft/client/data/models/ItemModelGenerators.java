// Stand-in for Minecraft's ItemModelGenerators (stubs/): collects item models and item definitions.
package net.minecraft.client.data.models;

import java.util.function.BiConsumer;

import com.google.gson.JsonElement;

import net.minecraft.client.data.models.model.ModelTemplate;
import net.minecraft.client.data.models.model.TextureMapping;
import net.minecraft.client.data.models.model.TextureSlot;
import net.minecraft.client.resources.model.sprite.Material;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;

public class ItemModelGenerators {
    public final BiConsumer<Item, Identifier> itemModelOutput;
    public final BiConsumer<Identifier, JsonElement> modelOutput;

    ItemModelGenerators(BiConsumer<Item, Identifier> itemModelOutput, BiConsumer<Identifier, JsonElement> modelOutput) {
        this.itemModelOutput = itemModelOutput;
        this.modelOutput = modelOutput;
    }

    public void generateFlatItem(Item item, ModelTemplate template) {
        Identifier model = BuiltInRegistries.ITEM.getKey(item).withPrefix("item/");
        template.create(model, new TextureMapping().put(TextureSlot.LAYER0, new Material(model)), modelOutput);
        // Passes only the model id, where the game's generator gives its item model output an item
        // model description.
        itemModelOutput.accept(item, model);
    }
}
