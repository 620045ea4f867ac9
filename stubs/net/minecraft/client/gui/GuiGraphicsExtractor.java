// Stand-in for Minecraft's GuiGraphicsExtractor (stubs/): records what a screen draws, for printing and checks; nothing renders.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix3x2fStack;
import org.joml.Vector2f;

import com.mojang.blaze3d.pipeline.RenderPipeline;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;

public class GuiGraphicsExtractor {
    /** One draw: what, where (screen pixels after the pose) and with what. */
    public record Drawn(String kind, String what, int x, int y, int width, int height, float u, float v, int color) {
    }

    public final List<Drawn> drawn = new ArrayList<>();
    private final Matrix3x2fStack pose = new Matrix3x2fStack(16);

    public Matrix3x2fStack pose() {
        return pose;
    }

    public void blit(RenderPipeline pipeline, Identifier texture, int x, int y, float u, float v, int width, int height,
                     int textureWidth, int textureHeight) {
        add("blit", texture.toString(), x, y, width, height, u, v, 0);
    }

    public void fill(int x1, int y1, int x2, int y2, int color) {
        // Width and height keep their sign, so x2 below x1 gives a negative width; the game's fill
        // swaps the corners.
        add("fill", "", x1, y1, x2 - x1, y2 - y1, 0, 0, color);
    }

    public void text(Font font, Component text, int x, int y, int color, boolean shadow) {
        text(font, text.getString(), x, y, color, shadow);
    }

    public void text(Font font, String text, int x, int y, int color, boolean shadow) {
        add("text", text, x, y, font.width(text), font.lineHeight, 0, 0, color);
    }

    public void item(ItemStack stack, int x, int y) {
        add("item", stack.toString(), x, y, 16, 16, 0, 0, 0);
    }

    private void add(String kind, String what, int x, int y, int width, int height, float u, float v, int color) {
        Vector2f at = pose.transformPosition(new Vector2f(x, y));
        drawn.add(new Drawn(kind, what, Math.round(at.x), Math.round(at.y), width, height, u, v, color));
    }
}
