// Stand-in for NeoForge's LanguageProvider (stubs/): writes assets/<modid>/lang/<locale>.json from added translations.
package net.neoforged.neoforge.common.data;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.Supplier;

import com.google.gson.JsonObject;

import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public abstract class LanguageProvider implements DataProvider {
    private final Map<String, String> data = new LinkedHashMap<>();
    private final PackOutput.PathProvider langs;
    private final String modid;
    private final String locale;

    public LanguageProvider(PackOutput output, String modid, String locale) {
        this.langs = output.createPathProvider(PackOutput.Target.RESOURCE_PACK, "lang");
        this.modid = modid;
        this.locale = locale;
    }

    protected abstract void addTranslations();

    @Override
    public CompletableFuture<?> run(CachedOutput output) {
        data.clear();
        addTranslations();
        JsonObject json = new JsonObject();
        data.forEach(json::addProperty);
        return DataProvider.saveStable(output, json, langs.json(Identifier.fromNamespaceAndPath(modid, locale)));
    }

    @Override
    public String getName() {
        return "Languages: " + modid + " " + locale;
    }

    public void addBlock(Supplier<? extends Block> key, String name) {
        add(key.get().getDescriptionId(), name);
    }

    public void addItem(Supplier<? extends Item> key, String name) {
        add(key.get().getDescriptionId(), name);
    }

    /** A key may be added only once per locale. */
    public void add(String key, String value) {
        if (data.putIfAbsent(key, value) != null) {
            throw new IllegalStateException("Duplicate translation key " + key + " in " + locale);
        }
    }
}
