// Stand-in for NeoForge's ModContainer (stubs/): a loaded mod, its bus and its configs, the common one read from config/<modid>-common.toml.
package net.neoforged.fml;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.EnumMap;
import java.util.Map;

import net.neoforged.bus.api.EventBus;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ModContainer {
    private final String modId;
    private final IEventBus modBus = new EventBus();
    private final Map<ModConfig.Type, ModConfigSpec> configs = new EnumMap<>(ModConfig.Type.class);

    public ModContainer(String modId) {
        this.modId = modId;
    }

    public IEventBus getEventBus() {
        return modBus;
    }

    /**
     * Only a common config is read, as flat name = value lines with no TOML sections or range
     * checks, and no file is written when none exists; NeoForge writes the defaults out and
     * corrects invalid values.
     */
    public void registerConfig(ModConfig.Type type, ModConfigSpec spec) {
        configs.put(type, spec);
        Path file = Path.of("config", modId + "-common.toml");
        if (type == ModConfig.Type.COMMON && Files.exists(file)) {
            try {
                // name = value lines; comments and [section] lines have no name the spec defines.
                for (String line : Files.readAllLines(file)) {
                    String[] pair = line.split("=", 2);
                    for (ModConfigSpec.ConfigValue<?> value : spec.values()) {
                        if (pair.length == 2 && value.getPath().equals(pair[0].strip())) {
                            if (value instanceof ModConfigSpec.IntValue intValue) {
                                intValue.set(Integer.parseInt(pair[1].strip()));
                            } else {
                                ((ModConfigSpec.DoubleValue) value).set(Double.parseDouble(pair[1].strip()));
                            }
                        }
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }
}
