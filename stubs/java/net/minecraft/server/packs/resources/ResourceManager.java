// Stand-in for Minecraft's ResourceManager over the assets folders of the classpath.
package net.minecraft.server.packs.resources;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceLocation;

/**
 * Reads only from the classpath's assets folders, so resource packs and their order are never
 * seen.
 */
public class ResourceManager {
    /** The resources of every namespace under a folder, e.g. "lang" or "textures/gui/screen", whose file name passes the filter. */
    public List<ResourceLocation> m_6540_(String folder, Predicate<String> filter) {
        List<ResourceLocation> found = new ArrayList<>();
        try {
            for (URL assets : Collections.list(getClass().getClassLoader().getResources("assets"))) {
                Path root = Path.of(assets.toURI());
                try (Stream<Path> files = Files.walk(root)) {
                    for (Path file : files.filter(file -> Files.isRegularFile(file) && filter.test(file.getFileName().toString())).toList()) {
                        Path relative = root.relativize(file);
                        String path = relative.subpath(1, relative.getNameCount()).toString().replace('\\', '/');
                        if (path.startsWith(folder + "/")) found.add(new ResourceLocation(relative.getName(0).toString(), path));
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot list the resources under " + folder, e);
        }
        return found;
    }

    public InputStream open(ResourceLocation id) throws IOException {
        InputStream stream = getClass().getClassLoader().getResourceAsStream("assets/" + id.namespace() + "/" + id.path());
        if (stream == null) throw new IOException("Missing resource " + id);
        return stream;
    }
}
