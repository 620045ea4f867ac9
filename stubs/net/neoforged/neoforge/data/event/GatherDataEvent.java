// Stand-in for NeoForge's GatherDataEvent (stubs/): posted so mods add their data providers to the generator.
package net.neoforged.neoforge.data.event;

import java.nio.file.Path;

import net.minecraft.data.DataGenerator;
import net.minecraft.data.DataProvider;
import net.neoforged.bus.api.Event;

public class GatherDataEvent extends Event {
    private final DataGenerator generator;

    public GatherDataEvent(Path outputFolder) {
        this.generator = new DataGenerator(outputFolder);
    }

    public DataGenerator getGenerator() {
        return generator;
    }

    public <T extends DataProvider> T addProvider(T provider) {
        return generator.addProvider(provider);
    }
}
