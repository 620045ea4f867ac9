// Stand-in for Minecraft's Item (stubs/): an item type with its properties and overridable behaviour.
package net.minecraft.world.item;

import java.util.function.Consumer;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class Item implements ItemLike {
    private final Properties properties;

    public Item(Properties properties) {
        this.properties = properties;
    }

    public String getDescriptionId() {
        return "item." + properties.id.identifier().getNamespace() + "." + properties.id.identifier().getPath();
    }

    public int getDefaultMaxStackSize() {
        return properties.maxStackSize;
    }

    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    public boolean isCorrectToolForDrops(ItemStack stack, BlockState state) {
        // Always false in this stub, where Minecraft checks the item's tool component against the
        // block state.
        return false;
    }

    public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay display,
                                Consumer<Component> tooltip, TooltipFlag flag) {
    }

    @Override
    public Item asItem() {
        return this;
    }

    public interface TooltipContext {
        TooltipContext EMPTY = new TooltipContext() {
        };
    }

    public static class Properties {
        private ResourceKey<Item> id;
        private int maxStackSize = 64;
        private int durability;
        private float attackDamage;
        private float attackSpeed;
        private Rarity rarity = Rarity.COMMON;
        private boolean fireResistant;

        public Properties setId(ResourceKey<Item> id) {
            this.id = id;
            return this;
        }

        public Properties stacksTo(int size) {
            this.maxStackSize = size;
            return this;
        }

        public Properties durability(int durability) {
            this.durability = durability;
            this.maxStackSize = 1;
            return this;
        }

        public Properties attack(float damage, float speed) {
            this.attackDamage = damage;
            this.attackSpeed = speed;
            return this;
        }

        public Properties rarity(Rarity rarity) {
            this.rarity = rarity;
            return this;
        }

        public Properties fireResistant() {
            this.fireResistant = true;
            return this;
        }
    }
}
