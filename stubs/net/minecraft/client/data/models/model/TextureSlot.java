// Stand-in for Minecraft's TextureSlot (stubs/): a named texture variable of a model.
package net.minecraft.client.data.models.model;

/**
 * Has no parent slot to fall back on, unlike the game's.
 */
public record TextureSlot(String id) {
    public static final TextureSlot PARTICLE = new TextureSlot("particle");
    public static final TextureSlot NORTH = new TextureSlot("north");
    public static final TextureSlot SOUTH = new TextureSlot("south");
    public static final TextureSlot EAST = new TextureSlot("east");
    public static final TextureSlot WEST = new TextureSlot("west");
    public static final TextureSlot UP = new TextureSlot("up");
    public static final TextureSlot DOWN = new TextureSlot("down");
    public static final TextureSlot LAYER0 = new TextureSlot("layer0");
}
