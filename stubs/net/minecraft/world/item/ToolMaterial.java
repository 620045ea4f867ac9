// Stand-in for Minecraft's ToolMaterial (stubs/): a tool tier's numbers, applied to item properties.
package net.minecraft.world.item;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

public record ToolMaterial(TagKey<Block> incorrectBlocksForDrops, int durability, float speed,
                           float attackDamageBonus, int enchantmentValue, TagKey<Item> repairItems) {
    public Item.Properties applyToolProperties(Item.Properties properties, TagKey<Block> mineable,
                                               float attackDamage, float attackSpeed, float disableBlocking) {
        // Ignores mineable and disableBlocking; Minecraft also adds a tool component, repair items
        // and enchantability here.
        return properties.durability(durability).attack(attackDamage + attackDamageBonus, attackSpeed);
    }

    public Item.Properties applySwordProperties(Item.Properties properties, float attackDamage, float attackSpeed) {
        return properties.durability(durability).attack(attackDamage + attackDamageBonus, attackSpeed);
    }
}
