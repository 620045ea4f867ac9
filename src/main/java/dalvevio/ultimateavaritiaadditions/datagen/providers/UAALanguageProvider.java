/*
 * Generates the mod's language files during data generation, one English table and the same
 * Spanish table for three Spanish locales. The addAll method is the entry point and registers
 * every provider with the gather event. Each subclass fills its table through addTranslations, and
 * the base class writes it to the mod's lang folder under the locale name. Keys here must match
 * those passed to Component.translatable elsewhere, such as the pickaxe's tooltip and messages.
 */
package dalvevio.ultimateavaritiaadditions.datagen.providers;

import java.util.List;

import dalvevio.ultimateavaritiaadditions.content.cell.item.CellItems;
import dalvevio.ultimateavaritiaadditions.content.collector.ExtraCollectorTier;
import dalvevio.ultimateavaritiaadditions.init.ModBlocks;
import dalvevio.ultimateavaritiaadditions.init.ModTools;

import net.minecraft.data.PackOutput;
import net.neoforged.neoforge.common.data.LanguageProvider;
import net.neoforged.neoforge.data.event.GatherDataEvent;

/**
 * Abstract so each locale supplies its own addTranslations; the mod id is fixed in the
 * constructor.
 */
public abstract class UAALanguageProvider extends LanguageProvider {
    /**
     * Each entry becomes its own provider and file, all with identical Spanish text.
     */
    private static final List<String> SPANISH_LOCALES = List.of("es_es", "es_ar", "es_mx");

    /**
     * The locale string becomes the output file name, for example es_mx writes es_mx.json.
     */
    protected UAALanguageProvider(PackOutput output, String locale) {
        super(output, "ultimateavaritiaadditions", locale);
    }

    /**
     * Registers four providers in total: one English and one Spanish per entry in the locale list.
     */
    public static void addAll(GatherDataEvent event, PackOutput output) {
        event.addProvider(new English(output));
        // A new Spanish instance is built per locale because each provider writes exactly one
        // locale file.
        SPANISH_LOCALES.forEach(locale -> event.addProvider(new Spanish(output, locale)));
    }

    public static final class English extends UAALanguageProvider {
        public English(PackOutput output) {
            super(output, "en_us");
        }

        @Override
        protected void addTranslations() {
            // Creative tab title key.
            add("itemGroup.ultimateavaritiaadditions.main", "Ultimate Avaritia Additions");
            // Collector names are keyed per tier through the collector map, so only the two tiers
            // listed here get names.
            addBlock(ModBlocks.COLLECTORS.get(ExtraCollectorTier.ULTRA_DENSE), "Ultra Dense Neutron Collector");
            addBlock(ModBlocks.COLLECTORS.get(ExtraCollectorTier.HYPER_DENSE), "Hyper Dense Neutron Collector");
            addBlock(ModBlocks.ELECTRIC_NEUTRON_COLLECTOR, "Electric Neutron Collector");
            addItem(ModTools.INFINITY_M1_PICKAXE, "Infinity-1 Pickaxe");
            addItem(ModTools.INFINITY_M1_SWORD, "Infinity-1 Sword");
            addItem(ModTools.INFINITY_M1_HOE, "Infinity-1 Hoe");
            // Balanced sword gets its own name even though it shares the sword texture in the
            // model provider.
            addItem(ModTools.BALANCED_INFINITY_SWORD, "Infinity Sword (Balanced)");
            addItem(CellItems.INFINITY_STORAGE_CELL, "Infinity Storage Cell");
            // Two %s slots are filled in order by the arguments given to the translatable
            // component, for example "500 / 1000 FE".
            add("tooltip.ultimateavaritiaadditions.energy", "%s / %s FE");
            // Key read by the pickaxe's tooltip.
            add("tooltip.ultimateavaritiaadditions.enchantment_toggle", "Sneak right click to change enchantment mode");
            add("tooltip.ultimateavaritiaadditions.side_config", "Configure sides");
            add("button.ultimateavaritiaadditions.side_config", "IO");
            // Keys sent by the pickaxe's toggle, one per direction.
            add("message.ultimateavaritiaadditions.set_to_fortune", "Set to Fortune III");
            add("message.ultimateavaritiaadditions.set_to_silk_touch", "Set to Silk Touch");
            add("tooltip.ultimateavaritiaadditions.infinity_storage_cell", "Stores an unlimited amount of every storage type in this world save.");
            add("tooltip.ultimateavaritiaadditions.stored_types", "Types stored: %s");
            add("tooltip.ultimateavaritiaadditions.stored_units", "Units stored: %s");
            // The two leading spaces indent this line under the preceding tooltip lines.
            add("tooltip.ultimateavaritiaadditions.and_more", "  ... and %s more");
            add("jei.ultimateavaritiaadditions.cell_contents", "Infinity Cell Contents");
            add("jei.ultimateavaritiaadditions.types", "Types: %s");
            add("jei.ultimateavaritiaadditions.units", "Total: %s");
            // Needs two arguments, current page then page count, for example "Page 2/5".
            add("jei.ultimateavaritiaadditions.page", "Page %s/%s");
            add("jei.ultimateavaritiaadditions.truncated", "preview truncated");
            add("jei.ultimateavaritiaadditions.stored", "Stored: %s");
            // Title and entry labels for the mod's configuration screen.
            add("ultimateavaritiaadditions.configuration.title", "Ultimate Avaritia Additions");
            add("ultimateavaritiaadditions.configuration.previewEntries", "Preview entries");
            add("ultimateavaritiaadditions.configuration.idleDrain", "Idle drain (AE/t)");
        }
    }

    /**
     * Shared by all three Spanish locales, so the text is not region-specific.
     */
    public static final class Spanish extends UAALanguageProvider {
        public Spanish(PackOutput output, String locale) {
            super(output, locale);
        }

        @Override
        protected void addTranslations() {
            // The mod name stays untranslated.
            add("itemGroup.ultimateavaritiaadditions.main", "Ultimate Avaritia Additions");
            addBlock(ModBlocks.COLLECTORS.get(ExtraCollectorTier.ULTRA_DENSE), "Colector de Neutrones Ultradenso");
            addBlock(ModBlocks.COLLECTORS.get(ExtraCollectorTier.HYPER_DENSE), "Colector de Neutrones Hiperdenso");
            addBlock(ModBlocks.ELECTRIC_NEUTRON_COLLECTOR, "Colector de Neutrones Eléctrico");
            addItem(ModTools.INFINITY_M1_PICKAXE, "Pico Infinity-1");
            addItem(ModTools.INFINITY_M1_SWORD, "Espada Infinity-1");
            addItem(ModTools.INFINITY_M1_HOE, "Azada Infinity-1");
            addItem(ModTools.BALANCED_INFINITY_SWORD, "Espada Infinity (Equilibrada)");
            addItem(CellItems.INFINITY_STORAGE_CELL, "Celda de Almacenamiento Infinita");
            add("tooltip.ultimateavaritiaadditions.energy", "%s / %s FE");
            add("tooltip.ultimateavaritiaadditions.enchantment_toggle", "Agáchate y clic derecho para cambiar de encantamiento");
            add("tooltip.ultimateavaritiaadditions.side_config", "Configurar caras");
            // The button label is kept as IO in both languages.
            add("button.ultimateavaritiaadditions.side_config", "IO");
            add("message.ultimateavaritiaadditions.set_to_fortune", "Cambiado a Fortuna III");
            add("message.ultimateavaritiaadditions.set_to_silk_touch", "Cambiado a Toque de Seda");
            add("tooltip.ultimateavaritiaadditions.infinity_storage_cell", "Almacena una cantidad ilimitada de cada tipo de almacenamiento en esta partida.");
            add("tooltip.ultimateavaritiaadditions.stored_types", "Tipos almacenados: %s");
            add("tooltip.ultimateavaritiaadditions.stored_units", "Unidades almacenadas: %s");
            add("tooltip.ultimateavaritiaadditions.and_more", "  ... y %s más");
            add("jei.ultimateavaritiaadditions.cell_contents", "Contenido de la Celda Infinita");
            add("jei.ultimateavaritiaadditions.types", "Tipos: %s");
            add("jei.ultimateavaritiaadditions.units", "Total: %s");
            add("jei.ultimateavaritiaadditions.page", "Página %s/%s");
            add("jei.ultimateavaritiaadditions.truncated", "vista previa recortada");
            add("jei.ultimateavaritiaadditions.stored", "Almacenado: %s");
            add("ultimateavaritiaadditions.configuration.title", "Ultimate Avaritia Additions");
            add("ultimateavaritiaadditions.configuration.previewEntries", "Entradas de la vista previa");
            add("ultimateavaritiaadditions.configuration.idleDrain", "Consumo en reposo (AE/t)");
        }
    }
}
