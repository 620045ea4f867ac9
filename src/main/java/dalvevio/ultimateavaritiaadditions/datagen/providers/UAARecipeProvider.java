/*
 * Generates JSON recipe files for the Avaritia extreme crafting table during data generation. run
 * hands collect a sink, and collect calls each group method in turn. Each group builds one or more
 * Recipe objects through the fluent builder and serializes them with toJson. The sink then
 * schedules a stable save to the recipe path for that name. Recipes tied to another mod carry a
 * NeoForge mod_loaded condition, so they load only when that mod is present, and run returns one
 * future that completes when every save has finished.
 */
package dalvevio.ultimateavaritiaadditions.datagen.providers;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import dalvevio.ultimateavaritiaadditions.UltimateAvaritiaAdditions;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;

public class UAARecipeProvider implements DataProvider {
    /**
     * Tier value written into the tier field of every recipe built here, shaped and shapeless
     * alike.
     */
    private static final int EXTREME = 4;

    /**
     * Resolves recipe ids to JSON file paths inside the recipe registry folder of the pack output.
     */
    private final PackOutput.PathProvider recipes;

    public UAARecipeProvider(PackOutput output) {
        this.recipes = output.createRegistryElementsPathProvider(Registries.RECIPE);
    }

    @Override
    public CompletableFuture<?> run(CachedOutput cache) {
        // Each saveStable call returns its own future, so they are gathered here and joined into
        // the single future that run returns.
        var futures = new ArrayList<CompletableFuture<?>>();
        // The recipe name becomes the file id through UltimateAvaritiaAdditions.id. Names must
        // therefore be distinct across all groups, because equal names resolve to the same file
        // path.
        collect((name, recipe) -> futures
                .add(DataProvider.saveStable(cache, recipe, recipes.json(UltimateAvaritiaAdditions.id(name)))));
        // allOf completes once every save is done, and it completes exceptionally if any save
        // fails.
        return CompletableFuture.allOf(futures.toArray(CompletableFuture[]::new));
    }

    /**
     * The group methods do not depend on each other; their order only sets the order in which
     * saves are scheduled.
     */
    private void collect(RecipeSink sink) {
        collectors(sink);
        tools(sink);
        storageCell(sink);
        functionalStorage(sink);
        storageDrawers(sink);
        powah(sink);
        modernChickens(sink);
        arsNouveau(sink);
        modernFoundry(sink);
    }

    /**
     * Uses a 9x9 grid where spaces are empty slots. X fills 8 cells around the Y centre (3 + 2 + 3
     * across the middle rows), so each collector consumes 8 of the previous tier.
     */
    private static final String[] COLLECTOR_PATTERN = {
            "CC     CC",
            "C  BBB  C",
            "  AAAAA  ",
            " BAXXXAB ",
            " BAXYXAB ",
            " BAXXXAB ",
            "  AAAAA  ",
            "C  BBB  C",
            "CC     CC"
    };

    /**
     * Forms a chain in which each tier is made from 8 of the tier before it. Reverse recipes exist
     * only for the ultra and hyper tiers, so the electric collector cannot be broken back down.
     */
    private void collectors(RecipeSink sink) {
        collector(sink, "ultra_dense_neutron_collector", "avaritia:densest_neutron_collector");
        collector(sink, "hyper_dense_neutron_collector", ours("ultra_dense_neutron_collector"));
        collector(sink, "electric_neutron_collector", ours("hyper_dense_neutron_collector"));

        reverse(sink, "ultra_dense_neutron_collector", "avaritia:densest_neutron_collector");
        reverse(sink, "hyper_dense_neutron_collector", ours("ultra_dense_neutron_collector"));
    }

    /**
     * No mod id is passed, so the recipe has no load condition. The previousTier argument is what
     * links one tier to the next in the chain.
     */
    private void collector(RecipeSink sink, String name, String previousTier) {
        var recipe = new Recipe(null, ours(name))
                .item('A', "minecraft:redstone_block")
                .item('B', "avaritia:neutron_ingot")
                .item('C', "avaritia:neutron_gear")
                .item('X', previousTier)
                .item('Y', "avaritia:singularity")
                .pattern(COLLECTOR_PATTERN);
        sink.accept(name, recipe.toJson());
    }

    /**
     * The shapeless recipe turns one collector of this tier into the 8 of the previous tier it took.
     */
    private void reverse(RecipeSink sink, String tier, String previous) {
        // The result is the previous tier with count 8, matching the 8 X cells of
        // COLLECTOR_PATTERN. The single shapeless ingredient is this tier's collector.
        var recipe = new Recipe(null, previous)
                .count(8)
                .shapeless(ours(tier));
        // The _reverse suffix keeps this file from overwriting the forward recipe, which is saved
        // under the bare tier name.
        sink.accept(tier + "_reverse", recipe.toJson());
    }

    /**
     * T appears 4 times around the catalyst A (1 + 2 + 1 in the middle rows), so each tool
     * consumes 4 copies of its base item.
     */
    private static final String[] TOOL_PATTERN = {
            "NCCCCCCCN",
            "C SSSSS C",
            "C S   S C",
            "CS  T  SC",
            "CS TAT SC",
            "CS  T  SC",
            "C S   S C",
            "C SSSSS C",
            "NCCCCCCCN"
    };

    private void tools(RecipeSink sink) {
        tool(sink, "infinity_m1_pickaxe", "avaritia:infinity_pickaxe");
        tool(sink, "infinity_m1_sword", "avaritia:infinity_sword");
        tool(sink, "infinity_m1_hoe", "avaritia:infinity_hoe");
        // Uses this mod's own M1 sword as the base, so it is one step further along the chain than
        // the other tools.
        tool(sink, "balanced_infinity_sword", ours("infinity_m1_sword"));
    }

    private void tool(RecipeSink sink, String name, String base) {
        var recipe = new Recipe(null, ours(name))
                .item('N', "avaritia:neutron_ingot")
                .item('C', "avaritia:crystal_matrix_ingot")
                .item('S', "avaritia:endest_pearl")
                .item('A', "avaritia:infinity_catalyst")
                .item('T', base)
                .pattern(TOOL_PATTERN);
        sink.accept(name, recipe.toJson());
    }

    private void storageCell(RecipeSink sink) {
        // The result belongs to this mod, but the recipe is conditioned on ae2 because most
        // ingredients come from ae2.
        var recipe = new Recipe("ae2", ours("infinity_storage_cell"))
                .item('I', "avaritia:infinity_ingot")
                .item('C', "ae2:cell_component_256k")
                .item('P', "ae2:engineering_processor")
                .item('S', "ae2:singularity")
                .item('Q', "ae2:quantum_entangled_singularity")
                .item('E', "avaritia:eternal_singularity")
                .pattern(
                        "IIIISIIII",
                        "ICCCSCCCI",
                        "ICPPSPPCI",
                        "ICPQSQPCI",
                        "SSSSESSSS",
                        "ICPQSQPCI",
                        "ICPPSPPCI",
                        "ICCCSCCCI",
                        "IIIISIIII");
        sink.accept("infinity_storage_cell", recipe.toJson());
    }

    /**
     * Builds a full id in this mod's namespace. It is used both for results and for ingredients
     * that refer to this mod's own items.
     */
    private static String ours(String path) {
        return "ultimateavaritiaadditions:" + path;
    }

    private void functionalStorage(RecipeSink sink) {
        // The result is functionalstorage's own item, and the mod_loaded condition stops the
        // recipe from loading when that mod is absent.
        var recipe = new Recipe("functionalstorage", "functionalstorage:creative_vending_upgrade")
                .item('A', "avaritia:infinity_catalyst")
                .item('M', "functionalstorage:max_storage_upgrade")
                .item('V', "functionalstorage:void_upgrade")
                .item('N', "functionalstorage:netherite_upgrade")
                .item('I', "avaritia:neutron_ingot")
                .item('C', "avaritia:crystal_matrix_ingot")
                .pattern(
                        "CIIIIIIIC",
                        "I NVNVN I",
                        "I M   M I",
                        "I V   V I",
                        "IN  A  NI",
                        "I V   V I",
                        "I M   M I",
                        "I NVNVN I",
                        "CIIIIIIIC");
        // The mod name prefix separates this file from the storagedrawers recipe, whose result
        // path is also creative_vending_upgrade.
        sink.accept("functionalstorage_creative_vending_upgrade", recipe.toJson());
    }

    private void storageDrawers(RecipeSink sink) {
        var recipe = new Recipe("storagedrawers", "storagedrawers:creative_vending_upgrade")
                .item('A', "avaritia:infinity_catalyst")
                .item('E', "storagedrawers:emerald_storage_upgrade")
                .tag('D', "storagedrawers:drawers")
                .item('N', "avaritia:neutron_ingot")
                .item('S', "minecraft:nether_star")
                .pattern(
                        "NEEEEEEEN",
                        "E D   D E",
                        "E  SSS  E",
                        "E S   S E",
                        "EDS A SDE",
                        "E S   S E",
                        "E  SSS  E",
                        "E D   D E",
                        "NEEEEEEEN");
        sink.accept("storagedrawers_creative_vending_upgrade", recipe.toJson());
    }

    private void powah(RecipeSink sink) {
        // The four N cells around A hold nitro energy cells, so the creative cell consumes four of
        // them.
        var recipe = new Recipe("powah", "powah:energy_cell_creative")
                .item('A', "avaritia:infinity_catalyst")
                .item('N', "powah:energy_cell_nitro")
                .item('B', "powah:crystal_blazing")
                .item('O', "powah:crystal_niotic")
                .item('S', "powah:crystal_spirited")
                .item('I', "avaritia:neutron_ingot")
                .pattern(
                        "IBBBSBBBI",
                        "B OOOOO B",
                        "B O   O B",
                        "BO NNN OB",
                        "BSN A NSB",
                        "BO NNN OB",
                        "B O   O B",
                        "B OOOOO B",
                        "IBBBSBBBI");
        sink.accept("powah_creative_energy_cell", recipe.toJson());
    }

    private void modernChickens(RecipeSink sink) {
        // Only one cell holds the mega chicken, placed in the second-to-last row. The other grid
        // positions repeat the symmetric frame used by the other creative recipes.
        var recipe = new Recipe("chickens", "chickens:creative_catcher")
                .item('A', "avaritia:infinity_catalyst")
                .item('M', "chickens:mega_chicken")
                .item('F', "chickens:flux_egg")
                .item('Z', "chickens:analyzer")
                .item('N', "avaritia:neutron_ingot")
                .item('E', "minecraft:egg")
                .pattern(
                        "NEEEEEEEN",
                        "E FFFFF E",
                        "E F   F E",
                        "EF ZZZ FE",
                        "EFZ A ZFE",
                        "EF ZZZ FE",
                        "E F   F E",
                        "E FFMFF E",
                        "NEEEEEEEN");
        sink.accept("chickens_creative_catcher", recipe.toJson());
    }

    private void arsNouveau(RecipeSink sink) {
        // Both Ars Nouveau recipes share the neutron and gem frame. They differ only in the inner
        // rings, source gem blocks for the jar and arcane cores for the book.
        var jar = new Recipe("ars_nouveau", "ars_nouveau:creative_source_jar")
                .item('A', "avaritia:infinity_catalyst")
                .item('G', "ars_nouveau:source_gem")
                .item('B', "ars_nouveau:source_gem_block")
                .item('C', "ars_nouveau:arcane_core")
                .item('N', "avaritia:neutron_ingot")
                .pattern(
                        "NGGGGGGGN",
                        "G BBBBB G",
                        "G B   B G",
                        "GB CCC BG",
                        "GBC A CBG",
                        "GB CCC BG",
                        "G B   B G",
                        "G BBBBB G",
                        "NGGGGGGGN");
        sink.accept("ars_nouveau_creative_source_jar", jar.toJson());

        var book = new Recipe("ars_nouveau", "ars_nouveau:creative_spell_book")
                .item('A', "avaritia:infinity_catalyst")
                .item('G', "ars_nouveau:source_gem")
                .item('M', "ars_nouveau:archmage_spell_book")
                .item('C', "ars_nouveau:arcane_core")
                .item('N', "avaritia:neutron_ingot")
                .pattern(
                        "NGGGGGGGN",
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

    private void modernFoundry(RecipeSink sink) {
        // LinkedHashMap keeps insertion order, so the four recipes are emitted in the listed
        // order. Each entry yields a recipe with the same result id but a different slot value.
        var metals = new LinkedHashMap<String, String>();
        metals.put("upgrades", "modernfoundry:manyullyn_ingot");
        metals.put("abilities", "modernfoundry:hepatizon_ingot");
        metals.put("souls", "modernfoundry:queens_slime_ingot");
        metals.put("defense", "modernfoundry:knightslime_ingot");
        // A fresh Recipe is built on each pass, because the builder is mutable and its key and
        // rows must not carry over between metals.
        metals.forEach((slot, metal) -> {
            var recipe = new Recipe("modernfoundry", "modernfoundry:creative_slot")
                    .item('A', "avaritia:infinity_catalyst")
                    .item('N', "avaritia:neutron_ingot")
                    .item('C', "avaritia:crystal_matrix_ingot")
                    .item('D', "avaritia:diamond_lattice")
                    .item('S', "minecraft:nether_star")
                    .item('M', metal)
                    .pattern(
                            "NCCCCCCCN",
                            "C DDDDD C",
                            "C D M D C",
                            "CD SSS DC",
                            "CDMSASMDC",
                            "CD SSS DC",
                            "C D M D C",
                            "C DDDDD C",
                            "NCCCCCCCN");
            // Custom data is what tells the four same-id results apart. For example, the entry
            // "souls" gives components {"minecraft:custom_data":{"slot":"souls"}} and the file
            // name modernfoundry_creative_slot_souls.
            var components = new JsonObject();
            components.addProperty("slot", slot);
            var data = new JsonObject();
            data.add("minecraft:custom_data", components);
            // resultComponents returns void, unlike the other builder methods, so it is called
            // after the chain rather than inside it.
            recipe.resultComponents(data);
            sink.accept("modernfoundry_creative_slot_" + slot, recipe.toJson());
        });
    }

    @Override
    public String getName() {
        return "Ultimate Avaritia Additions cross-mod recipes";
    }

    /**
     * Receives a recipe name and its JSON. In run it saves each recipe; in collect it is simply
     * passed down to every group method.
     */
    @FunctionalInterface
    private interface RecipeSink {
        void accept(String name, JsonObject recipe);
    }

    /**
     * Mutable builder. item and tag register key symbols, pattern appends grid rows, and toJson
     * picks shaped or shapeless output depending on whether shapeless was called.
     */
    private static final class Recipe {
        private final String modId;
        private final String resultId;
        /**
         * Maps each symbol, as a one-character string, to an item or tag ingredient. Adding the
         * same symbol again replaces the earlier ingredient.
         */
        private final JsonObject key = new JsonObject();
        /**
         * Rows are appended, so calling pattern twice concatenates the grids. The rows are not
         * checked against the key symbols.
         */
        private final List<String> rows = new ArrayList<>();
        private JsonObject resultComponents;
        /**
         * Stays 1 unless count is called, which only the reverse recipes do.
         */
        private int count = 1;
        /**
         * When set, toJson emits a shapeless recipe and ignores the key and rows entirely.
         */
        private String shapelessIngredient;

        private Recipe(String modId, String resultId) {
            this.modId = modId;
            this.resultId = resultId;
        }

        private Recipe item(char symbol, String id) {
            var ingredient = new JsonObject();
            ingredient.addProperty("item", id);
            this.key.add(String.valueOf(symbol), ingredient);
            return this;
        }

        private Recipe tag(char symbol, String id) {
            var ingredient = new JsonObject();
            ingredient.addProperty("tag", id);
            this.key.add(String.valueOf(symbol), ingredient);
            return this;
        }

        private Recipe pattern(String... pattern) {
            this.rows.addAll(List.of(pattern));
            return this;
        }

        private Recipe count(int count) {
            this.count = count;
            return this;
        }

        private Recipe shapeless(String ingredient) {
            this.shapelessIngredient = ingredient;
            return this;
        }

        private void resultComponents(JsonObject resultComponents) {
            this.resultComponents = resultComponents;
        }

        private JsonObject toJson() {
            var result = new JsonObject();
            // The result object is built first because both the shaped and the shapeless branch
            // embed it.
            result.addProperty("count", this.count);
            result.addProperty("id", this.resultId);
            if (this.resultComponents != null) {
                result.add("components", this.resultComponents);
            }

            var recipe = new JsonObject();
            // The condition is added only when a mod id was given. Recipes built with null load
            // unconditionally.
            if (this.modId != null) {
                var condition = new JsonObject();
                condition.addProperty("type", "neoforge:mod_loaded");
                condition.addProperty("modid", this.modId);
                var conditions = new JsonArray();
                conditions.add(condition);
                recipe.add("neoforge:conditions", conditions);
            }
            // The shapeless branch returns early with exactly one item ingredient, written under
            // type avaritia:shapeless_table.
            if (this.shapelessIngredient != null) {
                var ingredient = new JsonObject();
                ingredient.addProperty("item", this.shapelessIngredient);
                var ingredients = new JsonArray();
                ingredients.add(ingredient);
                recipe.addProperty("type", "avaritia:shapeless_table");
                recipe.addProperty("tier", EXTREME);
                recipe.add("ingredients", ingredients);
                recipe.add("result", result);
                return recipe;
            }
            // Shaped output copies the rows in order into the pattern array alongside the key,
            // written under type avaritia:shaped_table.
            var pattern = new JsonArray();
            this.rows.forEach(pattern::add);
            recipe.addProperty("type", "avaritia:shaped_table");
            recipe.addProperty("tier", EXTREME);
            recipe.add("key", this.key);
            recipe.add("pattern", pattern);
            recipe.add("result", result);
            return recipe;
        }
    }
}
