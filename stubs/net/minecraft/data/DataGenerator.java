// Stand-in for Minecraft's DataGenerator (stubs/): holds the providers and runs them into one output folder.
package net.minecraft.data;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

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

    public List<Path> runAll() {
        // Every file is rewritten on each run; Minecraft's cache skips files whose content is
        // unchanged.
        CachedOutput output = new CachedOutput();
        for (DataProvider provider : providers) {
            provider.run(output).join();
        }
        return output.written();
    }
}
