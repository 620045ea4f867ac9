// Stand-in for Minecraft's CachedOutput (stubs/): writes generated files and records which ones it wrote.
package net.minecraft.data;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CachedOutput {
    private final List<Path> written = new ArrayList<>();
    private final Set<Path> seen = new HashSet<>();

    public CachedOutput() {
    }

    /** Creates missing folders; leaves a file with the same bytes untouched; one path may be written once per run. */
    public synchronized void writeIfNeeded(Path path, byte[] data) throws IOException {
        if (!seen.add(path.toAbsolutePath().normalize())) {
            throw new IllegalStateException("Duplicate generated file " + path);
        }
        Path parent = path.toAbsolutePath().getParent();
        if (parent != null) {
            Files.createDirectories(parent);
        }
        if (!Files.isRegularFile(path) || !Arrays.equals(Files.readAllBytes(path), data)) {
            Files.write(path, data);
        }
        written.add(path);
    }

    /** The paths written so far, in write order. */
    public synchronized List<Path> written() {
        return List.copyOf(written);
    }
}
