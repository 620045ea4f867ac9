/*
 * Writes shaped recipes for Avaritia's Extreme crafting table, each making a creative-tier item
 * from another mod and loading only when that mod is present. run hands collect a sink, and
 * collect calls each per-mod method in turn. Each method builds a Recipe through chained
 * item/tag/pattern calls and turns it into JSON with toJson. It then passes a file name and the
 * JSON to the sink, which starts a stable save under this mod's namespace in the recipe directory.
 * The future returned by run completes once every queued save has finished.
 */
package dalvevio.ultimateavaritiaadditions.datagen.providers;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import dalvevio.ultimateavaritiaadditions.UltimateAvaritiaAdditions;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;

public class UAACrossModRecipeProvider implements DataProvider {
    /** Extreme shaped-table tier. */
    private static final int EXTREME = 4;

    /**
     * Resolves a resource id to its JSON file path under the recipe registry's directory in the
     * output pack.
     */
    private final PackOutput.PathProvider recipes;

    public UAACrossModRecipeProvider(PackOutput output) {
        this.recipes = output.createRegistryElementsPathProvider(Registries.RECIPE);
    }

    @Override
    public CompletableFuture<?> run(CachedOutput cache) {
        List<CompletableFuture<?>> saves = new ArrayList<>();
        // Each sink call starts one asynchronous save and records its future; the name becomes the
        // path of an id in this mod's namespace, so two recipes given the same name would target
        // the same file.
        collect((name, json) -> saves.add(DataProvider.saveStable(cache, json,
                this.recipes.json(UltimateAvaritiaAdditions.id(name)))));
        // The combined future completes when all recorded saves complete, and completes
        // exceptionally if any of them fails.
        return CompletableFuture.allOf(saves.toArray(CompletableFuture[]::new));
    }

    /**
     * Each per-mod method is independent, so this order only decides the order in which saves are
     * queued.
     */
    private void collect(RecipeSink sink) {
        functionalStorage(sink);
        storageDrawers(sink);
        powah(sink);
        modernChickens(sink);
        arsNouveau(sink);
        modernFoundry(sink);
    }

    /** Tier-4 analog of functionalstorage:creative_vending_upgrade. */
    private void functionalStorage(RecipeSink sink) {
        // The first argument is the mod id used in the mod-loaded condition, so this recipe is
        // skipped unless functionalstorage is loaded; the second is the result item id; a space in
        // the 9x9 pattern is an empty slot, and every other symbol needs a key entry.
        Recipe r = new Recipe("functionalstorage", "functionalstorage:creative_vending_upgrade")
                .item('A', "avaritia:infinity_catalyst")
                .item('M', "functionalstorage:max_storage_upgrade")
                .item('V', "functionalstorage:void_upgrade")
                .item('N', "functionalstorage:netherite_upgrade")
                .item('I', "avaritia:neutron_ingot")
                .item('C', "avaritia:crystal_matrix_ingot")
                .pattern("CIIIIIIIC",
                         "I NVNVN I",
                         "I M   M I",
                         "I V   V I",
                         "IN  A  NI",
                         "I V   V I",
                         "I M   M I",
                         "I NVNVN I",
                         "CIIIIIIIC");
        // This name becomes the recipe file name, giving the id
        // ultimateavaritiaadditions:functionalstorage_creative_vending_upgrade.
        sink.accept("functionalstorage_creative_vending_upgrade", r.toJson());
    }

    /** Tier-4 analog of storagedrawers:creative_vending_upgrade. */
    private void storageDrawers(RecipeSink sink) {
        Recipe r = new Recipe("storagedrawers", "storagedrawers:creative_vending_upgrade")
                .item('A', "avaritia:infinity_catalyst")
                .item('E', "storagedrawers:emerald_storage_upgrade")
                .tag('D', "storagedrawers:drawers")
                .item('N', "avaritia:neutron_ingot")
                .item('S', "minecraft:nether_star")
                .pattern("NEEEEEEEN",
                         "E D   D E",
                         "E  SSS  E",
                         "E S   S E",
                         "EDS A SDE",
                         "E S   S E",
                         "E  SSS  E",
                         "E D   D E",
                         "NEEEEEEEN");
        sink.accept("storagedrawers_creative_vending_upgrade", r.toJson());
    }

    /** Tier-4 analog of powah:energy_cell_creative. */
    private void powah(RecipeSink sink) {
        Recipe r = new Recipe("powah", "powah:energy_cell_creative")
                .item('A', "avaritia:infinity_catalyst")
                .item('N', "powah:energy_cell_nitro")
                .item('B', "powah:crystal_blazing")
                .item('O', "powah:crystal_niotic")
                .item('S', "powah:crystal_spirited")
                .item('I', "avaritia:neutron_ingot")
                .pattern("IBBBSBBBI",
                         "B OOOOO B",
                         "B O   O B",
                         "BO NNN OB",
                         "BSN A NSB",
                         "BO NNN OB",
                         "B O   O B",
                         "B OOOOO B",
                         "IBBBSBBBI");
        // The file name differs from the result item's path, which is allowed because only the
        // name decides the file.
        sink.accept("powah_creative_energy_cell", r.toJson());
    }

    /** Tier-4 analog of chickens:creative_catcher. */
    private void modernChickens(RecipeSink sink) {
        Recipe r = new Recipe("chickens", "chickens:creative_catcher")
                .item('A', "avaritia:infinity_catalyst")
                .item('M', "chickens:mega_chicken")
                .item('F', "chickens:flux_egg")
                .item('Z', "chickens:analyzer")
                .item('N', "avaritia:neutron_ingot")
                .item('E', "minecraft:egg")
                .pattern("NEEEEEEEN",
                         "E FFFFF E",
                         "E F   F E",
                         "EF ZZZ FE",
                         "EFZ A ZFE",
                         "EF ZZZ FE",
                         "E F   F E",
                         "E FFMFF E",
                         "NEEEEEEEN");
        sink.accept("chickens_creative_catcher", r.toJson());
    }

    /** Tier-4 analog of the ars_nouveau creative source jar and creative spell book. */
    private void arsNouveau(RecipeSink sink) {
        // Both recipes share the G, C, N and A symbols but each builds its own Recipe, so their
        // keys and patterns stay separate.
        Recipe jar = new Recipe("ars_nouveau", "ars_nouveau:creative_source_jar")
                .item('A', "avaritia:infinity_catalyst")
                .item('G', "ars_nouveau:source_gem")
                .item('B', "ars_nouveau:source_gem_block")
                .item('C', "ars_nouveau:arcane_core")
                .item('N', "avaritia:neutron_ingot")
                .pattern("NGGGGGGGN",
                         "G BBBBB G",
                         "G B   B G",
                         "GB CCC BG",
                         "GBC A CBG",
                         "GB CCC BG",
                         "G B   B G",
                         "G BBBBB G",
                         "NGGGGGGGN");
        sink.accept("ars_nouveau_creative_source_jar", jar.toJson());

        Recipe book = new Recipe("ars_nouveau", "ars_nouveau:creative_spell_book")
                .item('A', "avaritia:infinity_catalyst")
                .item('G', "ars_nouveau:source_gem")
                .item('M', "ars_nouveau:archmage_spell_book")
                .item('C', "ars_nouveau:arcane_core")
                .item('N', "avaritia:neutron_ingot")
                .pattern("NGGGGGGGN",
                         "G CCCCC G",
                         "G C   C G",
                         "GC MMM CG",
                         "GCM A MCG",
                         "GC MMM CG",
                         "G C   C G",
                         "G CCCCC G",
                         "NGGGGGGGN");
        sink.accept("ars_nouveau_creative_spell_book", book.toJson());
    }

    /**
     * One recipe per slot; each differs in the metal used and in the custom-data
     * slot stamp on the result.
     */
    private void modernFoundry(RecipeSink sink) {
        // LinkedHashMap keeps insertion order, so the four recipes are written in the listed
        // order; each key serves as both the slot stamp and the file-name suffix.
        Map<String, String> metals = new LinkedHashMap<>();
        metals.put("upgrades", "modernfoundry:manyullyn_ingot");
        metals.put("abilities", "modernfoundry:hepatizon_ingot");
        metals.put("souls", "modernfoundry:queens_slime_ingot");
        metals.put("defense", "modernfoundry:knightslime_ingot");

        // For example, the entry "souls" puts queens_slime_ingot at M, names the file
        // modernfoundry_creative_slot_souls and stamps the result with
        // {"minecraft:custom_data":{"slot":"souls"}}; all four results share the item id
        // modernfoundry:creative_slot, so only this stamp tells them apart.
        metals.forEach((slot, metal) -> {
            Recipe r = new Recipe("modernfoundry", "modernfoundry:creative_slot")
                    .item('A', "avaritia:infinity_catalyst")
                    .item('N', "avaritia:neutron_ingot")
                    .item('C', "avaritia:crystal_matrix_ingot")
                    .item('D', "avaritia:diamond_lattice")
                    .item('S', "minecraft:nether_star")
                    .item('M', metal)
                    .pattern("NCCCCCCCN",
                             "C DDDDD C",
                             "C D M D C",
                             "CD SSS DC",
                             "CDMSASMDC",
                             "CD SSS DC",
                             "C D M D C",
                             "C DDDDD C",
                             "NCCCCCCCN");
            // A new components object is made on each pass, so no two recipes share the same slot
            // JSON.
            JsonObject customData = new JsonObject();
            customData.addProperty("slot", slot);
            JsonObject components = new JsonObject();
            components.add("minecraft:custom_data", customData);
            r.resultComponents(components);
            sink.accept("modernfoundry_creative_slot_" + slot, r.toJson());
        });
    }

    @Override
    public String getName() {
        return "Ultimate Avaritia Additions cross-mod recipes";
    }

    @FunctionalInterface
    private interface RecipeSink {
        /**
         * path is the file name inside this mod's namespace, and json is the complete recipe body.
         */
        void accept(String path, JsonObject json);
    }

    /** One shaped Extreme-tier crafting-table recipe. */
    private static final class Recipe {
        /**
         * Checked by the neoforge:mod_loaded condition in toJson.
         */
        private final String modId;
        private final String resultId;
        /**
         * Maps each one-character symbol to its ingredient object; registering the same symbol
         * twice replaces the earlier ingredient.
         */
        private final JsonObject key = new JsonObject();
        /**
         * Each pattern call appends rows to those already present rather than replacing them.
         */
        private final List<String> rows = new ArrayList<>();
        /**
         * Stays null unless resultComponents is called; toJson then leaves out the "components"
         * field.
         */
        private JsonObject resultComponents;

        private Recipe(String modId, String resultId) {
            this.modId = modId;
            this.resultId = resultId;
        }

        private Recipe item(char symbol, String id) {
            JsonObject ingredient = new JsonObject();
            ingredient.addProperty("item", id);
            this.key.add(String.valueOf(symbol), ingredient);
            return this;
        }

        private Recipe tag(char symbol, String id) {
            JsonObject ingredient = new JsonObject();
            ingredient.addProperty("tag", id);
            this.key.add(String.valueOf(symbol), ingredient);
            return this;
        }

        /**
         * List.of throws on a null row.
         */
        private Recipe pattern(String... rows) {
            this.rows.addAll(List.of(rows));
            return this;
        }

        private void resultComponents(JsonObject components) {
            this.resultComponents = components;
        }

        private JsonObject toJson() {
            // NeoForge evaluates the "neoforge:conditions" array before loading the recipe and
            // skips it when the named mod is absent.
            JsonObject condition = new JsonObject();
            condition.addProperty("type", "neoforge:mod_loaded");
            condition.addProperty("modid", this.modId);
            JsonArray conditions = new JsonArray();
            conditions.add(condition);

            JsonArray pattern = new JsonArray();
            this.rows.forEach(pattern::add);

            JsonObject result = new JsonObject();
            result.addProperty("count", 1);
            result.addProperty("id", this.resultId);
            // Only modernFoundry sets components, so every other result carries just count and id.
            if (this.resultComponents != null) {
                result.add("components", this.resultComponents);
            }

            JsonObject json = new JsonObject();
            json.add("neoforge:conditions", conditions);
            // This type is read by Avaritia's shaped table, and the tier says which table size it
            // is for.
            json.addProperty("type", "avaritia:shaped_table");
            json.addProperty("tier", EXTREME);
            json.add("key", this.key);
            json.add("pattern", pattern);
            json.add("result", result);
            return json;
        }
    }
}
