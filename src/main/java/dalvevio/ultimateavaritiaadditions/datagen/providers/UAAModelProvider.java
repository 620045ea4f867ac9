/*
 * Generates block states, block models and item models during data generation. Collectors get a
 * rotating block model on the mod's tinted parent with textures borrowed from Avaritia's
 * collector. Tools get flat handheld models on Avaritia's tool textures, and the storage cell gets
 * a plain flat item model. The two known-element overrides limit the provider's completeness check
 * to entries in this mod's namespace.
 */
package dalvevio.ultimateavaritiaadditions.datagen.providers;

import java.util.Optional;
import java.util.stream.Stream;

import dalvevio.ultimateavaritiaadditions.UltimateAvaritiaAdditions;
import dalvevio.ultimateavaritiaadditions.content.cell.item.CellItems;
import dalvevio.ultimateavaritiaadditions.content.collector.ExtraCollectorTier;
import dalvevio.ultimateavaritiaadditions.init.ModBlocks;
import dalvevio.ultimateavaritiaadditions.init.ModTools;

import net.minecraft.client.data.models.BlockModelGenerators;
import net.minecraft.client.data.models.ItemModelGenerators;
import net.minecraft.client.data.models.ModelProvider;
import net.minecraft.client.data.models.MultiVariant;
import net.minecraft.client.data.models.blockstates.MultiVariantGenerator;
import net.minecraft.client.data.models.model.ModelTemplate;
import net.minecraft.client.data.models.model.ModelTemplates;
import net.minecraft.client.data.models.model.TextureMapping;
import net.minecraft.client.data.models.model.TextureSlot;
import net.minecraft.client.resources.model.sprite.Material;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

/**
 * Every block and item in the mod namespace must be given a model in registerModels, because the
 * known-element lists below feed the provider's check for missing definitions.
 */
public class UAAModelProvider extends ModelProvider {
    private static final String TEXTURE_SET = "triple_collector";
    /**
     * Collector block model, built on the mod's tinted collector parent with one
     * texture per face.
     */
    private static final ModelTemplate COLLECTOR = new ModelTemplate(
            Optional.of(UltimateAvaritiaAdditions.id("block/collector_tinted")),
            Optional.empty(),
            TextureSlot.PARTICLE,
            TextureSlot.NORTH,
            TextureSlot.SOUTH,
            TextureSlot.EAST,
            TextureSlot.WEST,
            TextureSlot.UP,
            TextureSlot.DOWN
    );

    /**
     * The mod id sets the namespace under which models are written.
     */
    public UAAModelProvider(PackOutput output) {
        super(output, "ultimateavaritiaadditions");
    }

    @Override
    protected void registerModels(BlockModelGenerators blocks, ItemModelGenerators items) {
        // Only tiers returned by placeable get a collector model; any other tier gets none here.
        for (ExtraCollectorTier tier : ExtraCollectorTier.placeable()) {
            collector(blocks, ModBlocks.COLLECTORS.get(tier).get());
        }
        // The electric collector reuses the same collector textures and rotation as the tiered
        // ones.
        collector(blocks, ModBlocks.ELECTRIC_NEUTRON_COLLECTOR.get());

        // The last argument names the Avaritia tool folder whose texture is reused.
        handheld(items, ModTools.INFINITY_M1_PICKAXE.get(), "infinity_pickaxe");
        handheld(items, ModTools.INFINITY_M1_SWORD.get(), "infinity_sword");
        handheld(items, ModTools.INFINITY_M1_HOE.get(), "infinity_hoe");
        // Shares the standard sword texture, so only its name tells it apart.
        handheld(items, ModTools.BALANCED_INFINITY_SWORD.get(), "infinity_sword");
        // Uses the cell item's own texture at its default item texture location.
        items.generateFlatItem(CellItems.INFINITY_STORAGE_CELL.get(), ModelTemplates.FLAT_ITEM);
    }

    /**
     * The north face carries the front texture, and south and down use the plain frame.
     */
    private void collector(BlockModelGenerators blocks, Block block) {
        TextureMapping textures = new TextureMapping()
                .put(TextureSlot.PARTICLE, avaritia("triple_collector_front"))
                .put(TextureSlot.NORTH, avaritia("triple_collector_front"))
                .put(TextureSlot.SOUTH, avaritia("frame"))
                .put(TextureSlot.EAST, avaritia("triple_collector_side_right"))
                .put(TextureSlot.WEST, avaritia("triple_collector_side_left"))
                .put(TextureSlot.UP, avaritia("triple_collector_top"))
                .put(TextureSlot.DOWN, avaritia("frame"));
        // Writes the model at the block's default model location and returns its identifier for
        // reuse below.
        Identifier model = COLLECTOR.create(block, textures, blocks.modelOutput);
        MultiVariant variant = BlockModelGenerators.plainVariant(model);
        // Dispatches one variant rotated by horizontal facing, so the block must carry that
        // property; the front follows the facing direction.
        blocks.blockStateOutput.accept(MultiVariantGenerator.dispatch(block, variant)
                .with(BlockModelGenerators.ROTATION_HORIZONTAL_FACING));
        // The block's item renders with the same block model.
        blocks.registerSimpleItemModel(block, model);
    }

    /**
     * For example, avaritiaTool "infinity_hoe" reads avaritia:item/tools/infinity_hoe/layer_0, and
     * the model is saved under the item's registry name with an item/ prefix.
     */
    private void handheld(ItemModelGenerators items, Item item, String avaritiaTool) {
        // A flat handheld model on the layer_0 texture of Avaritia's matching tool.
        Identifier model = ModelTemplates.FLAT_HANDHELD_ITEM.create(BuiltInRegistries.ITEM.getKey(item).withPrefix("item/"),
                new TextureMapping().put(TextureSlot.LAYER0, new Material(Identifier.fromNamespaceAndPath("avaritia", "item/tools/" + avaritiaTool + "/layer_0"))),
                items.modelOutput);
        // Registers that model as the item's model.
        items.itemModelOutput.accept(item, model);
    }

    /**
     * Maps a texture name into Avaritia's collector folder, for example "frame" becomes
     * avaritia:block/machine/collector/frame.
     */
    private static Material avaritia(String texture) {
        return new Material(Identifier.fromNamespaceAndPath("avaritia", "block/machine/collector/" + texture));
    }

    @Override
    protected Stream<? extends Holder<Block>> getKnownBlocks() {
        // Streams every registered block and keeps only this mod's, so other mods' blocks are not
        // required to have models here.
        return BuiltInRegistries.BLOCK.listElements()
                .filter(UAAModelProvider::ours);
    }

    @Override
    protected Stream<? extends Holder<Item>> getKnownItems() {
        // Same namespace filter for items, so each of the mod's items needs an item model.
        return BuiltInRegistries.ITEM.listElements()
                .filter(UAAModelProvider::ours);
    }

    private static boolean ours(Holder.Reference<?> holder) {
        // Matches on namespace only, so any future block or item under it falls under the
        // completeness check.
        return holder.key().identifier().getNamespace().equals("ultimateavaritiaadditions");
    }
}
