// Stand-in for NeoForge's ParallelDispatchEvent (stubs/): setup work that a mod defers to the main thread.
package net.neoforged.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;

import net.neoforged.bus.api.Event;

public abstract class ParallelDispatchEvent extends Event {
    private final List<Runnable> work = new ArrayList<>();

    public void enqueueWork(Runnable task) {
        work.add(task);
    }

    /** Run by the loader once every listener has seen the event. */
    public void runEnqueuedWork() {
        work.forEach(Runnable::run);
        work.clear();
    }
}
