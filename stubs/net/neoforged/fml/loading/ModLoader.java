// Stand-in for NeoForge's mod loader (stubs/): finds the mods on the class path by their annotations, builds them and posts the loading events.
package net.neoforged.fml.loading;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Constructor;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.fml.event.lifecycle.ParallelDispatchEvent;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.client.event.RegisterColorHandlersEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.registries.RegisterEvent;
import net.neoforged.neoforge.transfer.item.VanillaContainerWrapper;

public final class ModLoader {
    private static ModLoader loaded;

    private final Map<String, ModContainer> mods = new LinkedHashMap<>();
    private final List<Class<?>> classes;

    private ModLoader(List<Class<?>> classes) {
        this.classes = classes;
    }

    /** Loads the mods once per process, with the client (the launcher is both client and server). */
    public static synchronized ModLoader load() {
        if (loaded == null) {
            loaded = new ModLoader(scan());
            loaded.construct();
            loaded.setup();
        }
        return loaded;
    }

    public Map<String, ModContainer> mods() {
        return mods;
    }

    /** The classes on the class path that carry the annotation, as the loader's scan finds them. */
    public List<Class<?>> annotated(Class<? extends java.lang.annotation.Annotation> annotation) {
        return classes.stream().filter(c -> c.isAnnotationPresent(annotation)).toList();
    }

    public <T extends Event> T postModBus(T event) {
        mods.values().forEach(mod -> mod.getEventBus().post(event));
        if (event instanceof ParallelDispatchEvent work) {
            work.runEnqueuedWork();
        }
        return event;
    }

    private void construct() {
        for (Class<?> modClass : annotated(Mod.class)) {
            String id = modClass.getAnnotation(Mod.class).value();
            ModContainer container = new ModContainer(id);
            mods.put(id, container);
            try {
                // Uses only the first public constructor and gives every non-IEventBus parameter
                // the ModContainer, where FML matches parameters by type and can also pass the
                // Dist.
                Constructor<?> constructor = modClass.getConstructors()[0];
                Object[] args = Arrays.stream(constructor.getParameterTypes())
                        .map(type -> type == IEventBus.class ? container.getEventBus() : container).toArray();
                constructor.newInstance(args);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot construct mod " + id, e);
            }
            System.out.println("[loader] constructed mod " + id);
        }
        for (Class<?> subscriber : annotated(EventBusSubscriber.class)) {
            EventBusSubscriber info = subscriber.getAnnotation(EventBusSubscriber.class);
            ModContainer mod = mods.get(info.modid());
            // Registers the class on both the mod bus and the game bus, where NeoForge puts each
            // handler only on the bus its event belongs to.
            if (mod != null && Arrays.asList(info.value()).contains(Dist.CLIENT)) {
                mod.getEventBus().register(subscriber);
                NeoForge.EVENT_BUS.register(subscriber);
            }
        }
    }

    private void setup() {
        BuiltInRegistries.ALL.forEach((key, registry) -> postModBus(new RegisterEvent(key, registry)));
        RegisterCapabilitiesEvent capabilities = new RegisterCapabilitiesEvent();
        // Only the chest gets an item capability here, where NeoForge attaches item handlers to
        // many vanilla containers itself.
        capabilities.registerBlockEntity(Capabilities.Item.BLOCK, Blocks.CHEST_ENTITY, (chest, side) -> new VanillaContainerWrapper(chest));
        postModBus(capabilities);
        // Each mod gets the setup events in turn on this thread, where FML hands parallel dispatch
        // events to the mods concurrently.
        postModBus(new FMLCommonSetupEvent());
        postModBus(new FMLClientSetupEvent());
        postModBus(new RegisterMenuScreensEvent());
        postModBus(new RegisterColorHandlersEvent.BlockTintSources(Minecraft.getInstance().blockColors));
        System.out.println("[loader] registries filled: " + BuiltInRegistries.ITEM.listElements().count() + " items, "
                + BuiltInRegistries.BLOCK.listElements().count() + " blocks; setup events posted");
    }

    /** Every class under each class path root that holds a mods.toml, as the loader scans a mod file. */
    private static List<Class<?>> scan() {
        List<Class<?>> found = new ArrayList<>();
        ClassLoader loader = ModLoader.class.getClassLoader();
        try {
            for (URL url : Collections.list(loader.getResources("META-INF/neoforge.mods.toml"))) {
                Path root = Path.of(url.toURI()).getParent().getParent();
                try (Stream<Path> files = Files.walk(root)) {
                    for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                        String name = root.relativize(file).toString().replace(java.io.File.separatorChar, '.');
                        found.add(Class.forName(name.substring(0, name.length() - 6), false, loader));
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        return found;
    }
}
