// Stand-in for Minecraft's client (stubs/): the player, level and screen of this process's client; nothing renders.
package net.minecraft.client;

import net.minecraft.client.color.block.BlockColors;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.level.Level;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public final Font font = new Font();
    public final BlockColors blockColors = new BlockColors();
    /** Null while no world is loaded. */
    public Level level;
    public Player player;
    public Screen screen;
    private int width = 427;
    private int height = 240;

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen != null) {
            screen.init(this, width, height);
        }
    }

    /** Builds the client form of an opened menu and shows its screen; null while no player is in a world. */
    public AbstractContainerMenu openMenu(MenuType<?> type, int containerId, Component title, RegistryFriendlyByteBuf data) {
        if (player == null) {
            return null;
        }
        AbstractContainerMenu menu = type.create(containerId, player.getInventory(), data);
        setScreen(MenuScreens.create(menu, player.getInventory(), title));
        return menu;
    }
}
