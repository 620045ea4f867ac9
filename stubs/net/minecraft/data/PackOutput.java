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

    /** Files of one kind, e.g. (RESOURCE_PACK, "models") gives assets/<ns>/models/<path>.json. */
    public PathProvider createPathProvider(Target target, String kind) {
        return new PathProvider(root.resolve(target.directory), kind);
    }

    /** Elements of a registry, e.g. recipes give data/<ns>/recipe/<path>.json. */
    public PathProvider createRegistryElementsPathProvider(ResourceKey<? extends Registry<?>> registry) {
        Identifier id = registry.identifier();
        String kind = id.getNamespace().equals("minecraft") ? id.getPath() : id.getNamespace() + "/" + id.getPath();
        return createPathProvider(Target.DATA_PACK, kind);
    }

    public enum Target {
        DATA_PACK("data"),
        RESOURCE_PACK("assets");

        private final String directory;

        Target(String directory) {
            this.directory = directory;
        }
    }

    public static final class PathProvider {
        private final Path base;
        private final String kind;

        private PathProvider(Path base, String kind) {
            this.base = base;
            this.kind = kind;
        }

        public Path json(Identifier id) {
            return base.resolve(id.getNamespace()).resolve(kind).resolve(id.getPath() + ".json");
        }
    }
}
