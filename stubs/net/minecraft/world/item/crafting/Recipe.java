// Stand-in for Minecraft's Recipe (stubs/): only its registry key is used, by data generation.
package net.minecraft.world.item.crafting;

public interface Recipe<T> {
}
