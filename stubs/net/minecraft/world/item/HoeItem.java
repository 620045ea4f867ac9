// Stand-in for Minecraft's HoeItem (stubs/): an item built on a tool material.
package net.minecraft.world.item;

public class HoeItem extends Item {
    public HoeItem(ToolMaterial material, float attackDamage, float attackSpeed, Properties properties) {
        super(properties.durability(material.durability()).attack(attackDamage + material.attackDamageBonus(), attackSpeed));
    }
}
