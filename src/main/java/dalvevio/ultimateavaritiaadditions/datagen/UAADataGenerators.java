package dalvevio.ultimateavaritiaadditions.datagen;

import dalvevio.ultimateavaritiaadditions.UltimateAvaritiaAdditions;
import dalvevio.ultimateavaritiaadditions.datagen.providers.UAALanguageProvider;
import dalvevio.ultimateavaritiaadditions.datagen.providers.UAAModelProvider;
import dalvevio.ultimateavaritiaadditions.datagen.providers.UAARecipeProvider;

import net.minecraft.data.PackOutput;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.data.event.GatherDataEvent;

/**
 * Adds the model, language and recipe providers to the data run. UAARecipeProvider writes every
 * recipe UAACrossModRecipeProvider does, under the same names, so only it is added.
 */
@EventBusSubscriber(modid = UltimateAvaritiaAdditions.MOD_ID)
public final class UAADataGenerators {
    private UAADataGenerators() {
    }

    @SubscribeEvent
    public static void onGatherData(GatherDataEvent event) {
        PackOutput output = event.getGenerator().getPackOutput();
        event.addProvider(new UAAModelProvider(output));
        UAALanguageProvider.addAll(event, output);
        event.addProvider(new UAARecipeProvider(output));
    }
}
