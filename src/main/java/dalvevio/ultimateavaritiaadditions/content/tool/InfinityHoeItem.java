/*
 * Makes a hoe on the Infinity weapon material, with a 2.0 damage bonus and a -3.0 attack speed
 * modifier.
 */
package dalvevio.ultimateavaritiaadditions.content.tool;

import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;

/**
 * The Infinity hoe.
 */
public class InfinityHoeItem extends HoeItem {
    public InfinityHoeItem(Item.Properties properties) {
        super(InfinityTier.WEAPON, 2.0F, -3.0F, properties);
    }
}
