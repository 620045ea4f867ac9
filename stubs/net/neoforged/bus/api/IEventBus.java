// Stand-in for NeoForge's IEventBus (stubs/): listeners by event type, called in order on post.
package net.neoforged.bus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /** The event type is read off the listener's generic type, as NeoForge does. */
    <T extends Event> void addListener(Consumer<T> listener);

    <T extends Event> void addListener(Class<T> type, Consumer<T> listener);

    /** Adds every @SubscribeEvent static method of the class. */
    void register(Class<?> subscriber);

    <T extends Event> T post(T event);
}
