// Stand-in for Minecraft's CachedOutput (stubs/): writes generated files and records which ones it wrote.
package net.minecraft.data;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class CachedOutput {
    private final List<Path> written = new ArrayList<>();

    public void writeIfNeeded(Path path, byte[] data) throws IOException {
        Files.createDirectories(path.getParent());
        Files.write(path, data);
        written.add(path);
    }

    public List<Path> written() {
        return written;
    }
}
