// Stand-in for Minecraft's DataGenerator (stubs/): holds the providers and runs them into one output folder.
package net.minecraft.data;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletionException;

public class DataGenerator {
    private final PackOutput packOutput;
    private final List<DataProvider> providers = new ArrayList<>();

    public DataGenerator(Path outputFolder) {
        this.packOutput = new PackOutput(outputFolder);
    }

    public PackOutput getPackOutput() {
        return packOutput;
    }

    public <T extends DataProvider> T addProvider(T provider) {
        providers.add(provider);
        return provider;
    }

    /** Runs the providers in the order added, each to completion; throws on the first that fails. Returns the files written. */
    public List<Path> runAll() {
        CachedOutput output = new CachedOutput();
        for (DataProvider provider : providers) {
            try {
                provider.run(output).join();
            } catch (CompletionException e) {
                Throwable cause = e.getCause() == null ? e : e.getCause();
                throw new IllegalStateException("Data provider '" + provider.getName() + "' failed: " + cause.getMessage(), cause);
            } catch (RuntimeException e) {
                throw new IllegalStateException("Data provider '" + provider.getName() + "' failed: " + e.getMessage(), e);
            }
        }
        return output.written();
    }
}
