// Stand-in for Minecraft's ChatFormatting (stubs/): the text styles the mod uses.
package net.minecraft;

public enum ChatFormatting {
    WHITE, GRAY, DARK_GRAY, ITALIC
}
