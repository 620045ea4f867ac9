// Stand-in for Minecraft's TextureMapping (stubs/): which texture fills each slot of a model.
package net.minecraft.client.data.models.model;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.resources.model.sprite.Material;

public final class TextureMapping {
    private final Map<TextureSlot, Material> slots = new LinkedHashMap<>();

    public TextureMapping put(TextureSlot slot, Material material) {
        slots.put(slot, material);
        return this;
    }

    /** Null when the slot has no texture. */
    public Material get(TextureSlot slot) {
        return slots.get(slot);
    }
}
