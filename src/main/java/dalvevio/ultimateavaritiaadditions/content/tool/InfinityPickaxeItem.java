/*
 * Implements a pickaxe that counts as the right tool for every block state and lets the player
 * flip its enchantment with a sneaking use. The use method looks up Silk Touch and Fortune in the
 * level's registry through the enchantment helper. It reads the held stack's Silk Touch level to
 * pick the direction, then rewrites the stack's enchantment set. On the server it reports the new
 * mode in the action bar. The tooltip key and the two message keys used here must exist in the
 * language provider's tables, or the raw keys are shown.
 */
package dalvevio.ultimateavaritiaadditions.content.tool;

import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The Infinity pickaxe: harvests every block, and a sneak-right-click toggles
 * its enchantment between Silk Touch I and Fortune III. A stack without Silk
 * Touch is switched to Silk Touch on the first toggle.
 */
public class InfinityPickaxeItem extends Item {
    /**
     * Level written for Fortune when switching away from Silk Touch; the toggle never writes any
     * other Fortune level.
     */
    private static final int FORTUNE_LEVEL = 3;

    public InfinityPickaxeItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public @NotNull InteractionResult use(@NotNull Level level, Player player, @NotNull InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // Without sneaking the use is passed on, so the item keeps its ordinary right-click
        // behaviour.
        if (!player.isShiftKeyDown()) {
            return InteractionResult.PASS;
        }

        // Enchantments are looked up per level because the registry comes from the level's
        // registry access rather than a static field.
        Holder<Enchantment> silkTouch = enchantment(level, Enchantments.SILK_TOUCH);
        Holder<Enchantment> fortune = enchantment(level, Enchantments.FORTUNE);
        // If either enchantment is not in the registry, nothing is changed and the use is passed
        // on.
        if (silkTouch == null || fortune == null) {
            return InteractionResult.PASS;
        }

        // Any Silk Touch level above zero means the stack is in Silk Touch mode now, so this
        // toggle goes to Fortune.
        boolean toFortune = EnchantmentHelper.getItemEnchantmentLevel(silkTouch, stack) > 0;
        // Starts from a mutable copy of the stack's current enchantments, so enchantments other
        // than these two survive the toggle.
        ItemEnchantments.Mutable enchantments = new ItemEnchantments.Mutable(EnchantmentHelper.getEnchantmentsForCrafting(stack));
        enchantments.set(silkTouch, toFortune ? 0 : 1);
        enchantments.set(fortune, toFortune ? FORTUNE_LEVEL : 0);
        // Writes the new set back onto the held stack; this happens on both client and server, so
        // the client shows the change without waiting.
        EnchantmentHelper.setEnchantments(stack, enchantments.toImmutable());

        // Only the server side sends the message, and the true flag shows it above the hotbar
        // instead of in chat.
        if (player instanceof ServerPlayer serverPlayer) {
            serverPlayer.sendSystemMessage(Component.translatable(toFortune
                    ? "message.ultimateavaritiaadditions.set_to_fortune"
                    : "message.ultimateavaritiaadditions.set_to_silk_touch"), true);
        }
        // SUCCESS is returned on both sides once the enchantments are rewritten.
        return InteractionResult.SUCCESS;
    }

    /**
     * Returns null when the key is absent from the level's enchantment registry; lookupOrThrow
     * throws only if the registry itself is missing.
     */
    private static @Nullable Holder<Enchantment> enchantment(Level level, ResourceKey<Enchantment> key) {
        return level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).get(key).orElse(null);
    }

    @Override
    public boolean isCorrectToolForDrops(@NotNull ItemStack stack, @NotNull BlockState state) {
        // Every block state yields drops with this item, regardless of tags.
        return true;
    }

    @Override
    public void appendHoverText(@NotNull ItemStack stack, @NotNull TooltipContext context, @NotNull TooltipDisplay display, @NotNull Consumer<Component> tooltip, @NotNull TooltipFlag flag) {
        // Adds one grey line explaining the toggle; it ignores the stack's current mode.
        tooltip.accept(Component.translatable("tooltip.ultimateavaritiaadditions.enchantment_toggle").withStyle(ChatFormatting.GRAY));
    }
}
