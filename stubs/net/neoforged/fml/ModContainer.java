// Stand-in for NeoForge's ModContainer (stubs/): a loaded mod, its bus and its configs.
package net.neoforged.fml;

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

    public void registerConfig(ModConfig.Type type, ModConfigSpec spec) {
        configs.put(type, spec);
    }
}
