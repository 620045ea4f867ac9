// Stand-in for NeoForge's FMLClientSetupEvent (stubs/).
package net.neoforged.fml.event.lifecycle;

public class FMLClientSetupEvent extends ParallelDispatchEvent {
}
