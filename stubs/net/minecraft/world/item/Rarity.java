// Stand-in for Minecraft's Rarity (stubs/).
package net.minecraft.world.item;

public enum Rarity {
    COMMON, UNCOMMON, RARE, EPIC
}
