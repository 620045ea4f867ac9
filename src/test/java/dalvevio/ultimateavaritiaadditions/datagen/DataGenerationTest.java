/*
 * Runs the mod's data generation into a temporary folder and checks what it writes. The language
 * files must agree on their keys, and block states, item models and recipes must have the expected
 * shape. Every written file must match the copy committed under src/generated/resources. A second
 * test shows the model provider failing when an item of the mod's namespace has no model.
 */
package dalvevio.ultimateavaritiaadditions.datagen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;
import java.util.stream.Stream;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import dalvevio.ultimateavaritiaadditions.UltimateAvaritiaAdditions;
import dalvevio.ultimateavaritiaadditions.datagen.providers.UAAModelProvider;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.neoforged.fml.loading.ModLoader;
import net.neoforged.neoforge.data.event.GatherDataEvent;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DataGenerationTest {
    private static JsonObject json(Path file) throws IOException {
        return JsonParser.parseString(Files.readString(file)).getAsJsonObject();
    }

    @Test
    void dataRunWritesLanguagesModelsAndRecipesAsCommitted(@TempDir Path out) throws IOException {
        // Posting GatherDataEvent on the mod bus of the loaded mods collects the providers. runAll
        // then runs them and returns the paths they wrote.
        List<Path> written = ModLoader.load().postModBus(new GatherDataEvent(out)).getGenerator().runAll();
        Path assets = out.resolve("assets/ultimateavaritiaadditions");
        Set<String> english = json(assets.resolve("lang/en_us.json")).keySet();
        // Each Spanish locale must define exactly the English keys, no more and no fewer.
        for (String locale : List.of("es_es", "es_ar", "es_mx")) {
            assertEquals(english, json(assets.resolve("lang/" + locale + ".json")).keySet());
        }
        for (String block : List.of("ultra_dense_neutron_collector", "hyper_dense_neutron_collector", "electric_neutron_collector")) {
            // Each collector's block state has one variant for each horizontal facing.
            assertEquals(Set.of("facing=north", "facing=east", "facing=south", "facing=west"),
                    json(assets.resolve("blockstates/" + block + ".json")).getAsJsonObject("variants").keySet());
        }
        assertEquals("avaritia:item/tools/infinity_hoe/layer_0", json(assets.resolve("models/item/infinity_m1_hoe.json")).getAsJsonObject("textures").get("layer0").getAsString());
        assertEquals(8, json(out.resolve("data/ultimateavaritiaadditions/recipe/hyper_dense_neutron_collector_reverse.json")).getAsJsonObject("result").get("count").getAsInt());
        // Every item registered under the mod's namespace needs an items/<path>.json file, and the
        // failure message names the item id.
        BuiltInRegistries.ITEM.listElements().map(h -> h.key().identifier()).filter(id -> id.getNamespace().equals(UltimateAvaritiaAdditions.MOD_ID))
                .forEach(id -> assertTrue(Files.exists(assets.resolve("items/" + id.getPath() + ".json")), id.toString()));
        List<Path> recipes = written.stream().filter(p -> p.startsWith(out.resolve("data/ultimateavaritiaadditions/recipe"))).toList();
        // 20 recipes are written, and 10 of them both carry neoforge:conditions and make an item
        // outside the mod's namespace.
        assertEquals(20, recipes.size());
        long conditioned = 0;
        for (Path recipe : recipes) {
            JsonObject body = json(recipe);
            // Every recipe must have a result object with an id, or getAsJsonObject fails. The
            // prefix test on the full id matches the mod's namespace.
            conditioned += body.has("neoforge:conditions") && !body.get("result").getAsJsonObject().get("id").getAsString()
                    .startsWith(UltimateAvaritiaAdditions.MOD_ID) ? 1 : 0;
        }
        assertEquals(10, conditioned);
        for (Path file : written) {
            // The relative path resolves against the working directory, so the test has to run
            // from the project root to find the committed files.
            assertEquals(Files.readString(Path.of("src/generated/resources").resolve(out.relativize(file))), Files.readString(file), file.toString());
        }
    }

    @Test
    void modelProviderFailsWhenAnItemOfTheNamespaceHasNoModel(@TempDir Path out) {
        ModLoader.load();
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, UltimateAvaritiaAdditions.id("unmodelled"));
        // The subclass adds one more item to the items the provider knows about, built with its
        // key but given no model.
        UAAModelProvider provider = new UAAModelProvider(new PackOutput(out)) {
            @Override
            protected Stream<? extends Holder<Item>> getKnownItems() {
                return Stream.concat(super.getKnownItems(), Stream.of(new Holder.Reference<>(key, new Item(new Item.Properties().setId(key)))));
            }
        };
        // Catching Exception covers both cases: run throwing directly, or join wrapping the
        // failure. Either way the message must name the unmodelled item.
        Exception failure = assertThrows(Exception.class, () -> provider.run(new CachedOutput()).join());
        assertTrue(failure.getMessage().contains("unmodelled"), failure.getMessage());
    }
}
