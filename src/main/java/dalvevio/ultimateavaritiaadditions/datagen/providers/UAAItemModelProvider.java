/*
 * Generates item model JSON for this mod's items. Each ExtraCollectorTier gets an item model whose
 * parent is the block model with the same id. Four tools get handheld models that reuse Avaritia's
 * tool textures, and the storage cell gets a plain generated model.
 */
package dalvevio.ultimateavaritiaadditions.datagen.providers;

import dalvevio.ultimateavaritiaadditions.UltimateAvaritiaAdditions;
import dalvevio.ultimateavaritiaadditions.content.collector.ExtraCollectorTier;
import dalvevio.ultimateavaritiaadditions.init.ModTools;

import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.client.model.generators.ItemModelProvider;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public class UAAItemModelProvider extends ItemModelProvider {
    public UAAItemModelProvider(PackOutput output, ExistingFileHelper files) {
        super(output, "ultimateavaritiaadditions", files);
    }

    @Override
    protected void registerModels() {
        for (ExtraCollectorTier tier : ExtraCollectorTier.values()) {
            // The item model has no textures of its own and inherits everything from the block
            // model of the same name.
            withExistingParent(tier.id(), UltimateAvaritiaAdditions.id("block/" + tier.id()));
        }

        handheld(ModTools.INFINITY_M1_PICKAXE.getId().getPath(), "infinity_pickaxe");
        handheld(ModTools.INFINITY_M1_SWORD.getId().getPath(), "infinity_sword");
        handheld(ModTools.INFINITY_M1_HOE.getId().getPath(), "infinity_hoe");
        // The balanced sword reuses the same texture as the infinity sword.
        handheld(ModTools.BALANCED_INFINITY_SWORD.getId().getPath(), "infinity_sword");

        // Uses the item/generated parent with layer0 pointing at this mod's
        // item/infinity_storage_cell texture.
        basicItem(UltimateAvaritiaAdditions.id("infinity_storage_cell"));
    }

    private void handheld(String name, String avaritiaTool) {
        // The handheld parent gives the tool-in-hand pose; for example, "infinity_hoe" resolves to
        // the texture avaritia:item/tools/infinity_hoe/layer_0.
        withExistingParent(name, mcLoc("item/handheld"))
                .texture("layer0", ResourceLocation.fromNamespaceAndPath("avaritia", "item/tools/" + avaritiaTool + "/layer_0"));
    }
}
