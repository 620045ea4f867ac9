/*
 * Checks that using the infinity pickaxe while sneaking swaps Silk Touch 1 for Fortune 3 and back
 * again. Each swap tells the player which enchantment is now set and leaves other enchantments as
 * they were, while use without sneaking changes nothing. Silk Touch and Fortune come from the
 * world's enchantment registry. The third enchantment is a holder built directly and given level 3
 * so that its survival can be checked.
 */
package dalvevio.ultimateavaritiaadditions.content.tool;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;

import dalvevio.ultimateavaritiaadditions.TestWorld;
import dalvevio.ultimateavaritiaadditions.init.ModTools;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.item.enchantment.ItemEnchantments;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class InfinityPickaxeItemTest {
    @Test
    void sneakUseTogglesSilkTouchAndFortuneKeepingOtherEnchantments(@TempDir Path dir) {
        try (TestWorld world = new TestWorld(dir)) {
            var enchantments = world.level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT);
            Holder<Enchantment> silk = enchantments.get(Enchantments.SILK_TOUCH).orElseThrow();
            Holder<Enchantment> fortune = enchantments.get(Enchantments.FORTUNE).orElseThrow();
            Holder<Enchantment> other = new Holder.Reference<>(
                    ResourceKey.create(Registries.ENCHANTMENT, Identifier.withDefaultNamespace("unbreaking")), new Enchantment("unbreaking"));
            ItemStack pickaxe = ModTools.INFINITY_M1_PICKAXE.toStack();
            var start = new ItemEnchantments.Mutable(ItemEnchantments.EMPTY);
            start.set(silk, 1);
            start.set(other, 3);
            EnchantmentHelper.setEnchantments(pickaxe, start.toImmutable());
            // use is called on the item with this player and MAIN_HAND, so the stack the toggle
            // changes is the one placed in the hand here.
            world.player.setItemInHand(InteractionHand.MAIN_HAND, pickaxe);

            // Without sneaking, use returns PASS and Silk Touch stays at 1.
            assertEquals(InteractionResult.PASS, pickaxe.getItem().use(world.level, world.player, InteractionHand.MAIN_HAND));
            assertEquals(1, EnchantmentHelper.getItemEnchantmentLevel(silk, pickaxe));

            world.player.setShiftKeyDown(true);
            // The first sneaking use replaces Silk Touch 1 with Fortune 3 and leaves the other
            // enchantment at level 3.
            assertEquals(InteractionResult.SUCCESS, pickaxe.getItem().use(world.level, world.player, InteractionHand.MAIN_HAND));
            assertEquals(0, EnchantmentHelper.getItemEnchantmentLevel(silk, pickaxe));
            assertEquals(3, EnchantmentHelper.getItemEnchantmentLevel(fortune, pickaxe));
            assertEquals(3, EnchantmentHelper.getItemEnchantmentLevel(other, pickaxe));
            // Messages sent to the player pile up in order in received, so index 0 comes from the
            // first toggle and index 1 from the second.
            assertEquals("message.ultimateavaritiaadditions.set_to_fortune", ((MutableComponent) world.player.received.get(0)).key());

            // A second sneaking use reverses the swap, bringing Silk Touch back to 1 and removing
            // Fortune.
            pickaxe.getItem().use(world.level, world.player, InteractionHand.MAIN_HAND);
            assertEquals(1, EnchantmentHelper.getItemEnchantmentLevel(silk, pickaxe));
            assertEquals(0, EnchantmentHelper.getItemEnchantmentLevel(fortune, pickaxe));
            assertEquals(3, EnchantmentHelper.getItemEnchantmentLevel(other, pickaxe));
            assertEquals("message.ultimateavaritiaadditions.set_to_silk_touch", ((MutableComponent) world.player.received.get(1)).key());
        }
    }
}
