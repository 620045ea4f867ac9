// Stand-in for Minecraft's Enchantment (stubs/): a data-driven enchantment, named only.
package net.minecraft.world.item.enchantment;

public record Enchantment(String name) {
}
