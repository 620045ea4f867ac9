// Stand-in for Minecraft's PackOutput (stubs/): where data generation writes, laid out like resource and data packs.
package net.minecraft.data;

import java.nio.file.Path;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public class PackOutput {
    private final Path root;

    public PackOutput(Path root) {
        this.root = root;
    }

    public PathProvider createPathProvider(String pack, String kind) {
        return new PathProvider(root.resolve(pack), kind);
    }

    public PathProvider createRegistryElementsPathProvider(ResourceKey<? extends Registry<?>> registry) {
        // Only the registry's path names the folder; Minecraft also adds the namespace for
        // registries outside minecraft.
        return createPathProvider("data", registry.identifier().getPath());
    }

    public record PathProvider(Path base, String kind) {
        public Path json(Identifier id) {
            return base.resolve(id.getNamespace()).resolve(kind).resolve(id.getPath() + ".json");
        }
    }
}
