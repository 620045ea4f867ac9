// Stand-in for NeoForge's ModConfig (stubs/).
package net.neoforged.fml.config;

public final class ModConfig {
    public enum Type {
        COMMON, CLIENT, SERVER, STARTUP
    }

    private ModConfig() {
    }
}
