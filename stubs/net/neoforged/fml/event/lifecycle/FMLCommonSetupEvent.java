// Stand-in for NeoForge's FMLCommonSetupEvent (stubs/).
package net.neoforged.fml.event.lifecycle;

public class FMLCommonSetupEvent extends ParallelDispatchEvent {
}
