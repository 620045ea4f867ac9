// Stand-in for AE2's StorageCellModels (stubs/): the model a drive draws for each cell item.
package appeng.api.client;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

public final class StorageCellModels {
    private static final Map<Item, Identifier> MODELS = new HashMap<>();

    public static void registerModel(ItemLike item, Identifier model) {
        MODELS.put(item.asItem(), model);
    }

    public static Identifier model(Item item) {
        return MODELS.get(item);
    }
}
