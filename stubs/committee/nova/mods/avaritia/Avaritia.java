// Stand-in for Avaritia (stubs/): registers the items the collectors make, under avaritia:.
package committee.nova.mods.avaritia;

import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.registries.DeferredRegister;

@Mod("avaritia")
public final class Avaritia {
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("avaritia");

    static {
        // Only three items here; Avaritia itself registers many more.
        ITEMS.registerItem("neutron_nugget", Item::new);
        ITEMS.registerItem("neutron_ingot", Item::new);
        ITEMS.registerItem("neutron", Item::new);
    }

    public Avaritia(IEventBus modBus) {
        ITEMS.register(modBus);
    }
}
