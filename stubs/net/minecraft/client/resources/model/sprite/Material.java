// Stand-in for Minecraft's Material (stubs/): a texture id used in models.
package net.minecraft.client.resources.model.sprite;

import net.minecraft.resources.Identifier;

public record Material(Identifier sprite) {
}
