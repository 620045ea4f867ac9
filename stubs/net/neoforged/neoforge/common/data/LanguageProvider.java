// Stand-in for NeoForge's LanguageProvider (stubs/): writes assets/<modid>/lang/<locale>.json from added translations.
package net.neoforged.neoforge.common.data;

import java.nio.file.Path;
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
    private final JsonObject data = new JsonObject();
    private final Path path;

    public LanguageProvider(PackOutput output, String modid, String locale) {
        this.path = output.createPathProvider("assets", "lang").json(Identifier.fromNamespaceAndPath(modid, locale));
    }

    protected abstract void addTranslations();

    @Override
    public CompletableFuture<?> run(CachedOutput output) {
        // Writes the file even when no translation was added, where NeoForge skips an empty one.
        addTranslations();
        return DataProvider.saveStable(output, data, path);
    }

    public void addBlock(Supplier<? extends Block> key, String name) {
        add(key.get().getDescriptionId(), name);
    }

    public void addItem(Supplier<? extends Item> key, String name) {
        add(key.get().getDescriptionId(), name);
    }

    public void add(String key, String value) {
        if (data.has(key)) {
            throw new IllegalStateException("Duplicate translation key " + key);
        }
        data.addProperty(key, value);
    }
}
