// Stand-in for Minecraft's DataProvider (stubs/): one step of data generation that writes files.
package net.minecraft.data;

import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.concurrent.CompletableFuture;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;

public interface DataProvider {
    /** Writes this provider's files; the future fails if any of them could not be made. */
    CompletableFuture<?> run(CachedOutput output);

    String getName();

    /** Writes pretty-printed JSON (keys in the order given, 2-space indent, trailing newline) as UTF-8. */
    static CompletableFuture<?> saveStable(CachedOutput output, JsonElement json, Path path) {
        try {
            String text = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create().toJson(json) + "\n";
            output.writeIfNeeded(path, text.getBytes(StandardCharsets.UTF_8));
            return CompletableFuture.completedFuture(null);
        } catch (Exception e) {
            return CompletableFuture.failedFuture(new IllegalStateException("Failed to save " + path + ": " + e.getMessage(), e));
        }
    }
}
