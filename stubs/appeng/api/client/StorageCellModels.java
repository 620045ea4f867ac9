// Stand-in for AE2's StorageCellModels (stubs/): the model a drive draws for each cell item.
package appeng.api.client;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

public final class StorageCellModels {
    private static final Map<Item, Identifier> MODELS = new HashMap<>();

    private StorageCellModels() {
    }

    // A later registration for the same item replaces the earlier one.
    public static void registerModel(ItemLike item, Identifier model) {
        MODELS.put(Objects.requireNonNull(item, "item").asItem(), Objects.requireNonNull(model, "model"));
    }

    // Null when none was registered.
    public static Identifier model(Item item) {
        return MODELS.get(item);
    }
}
