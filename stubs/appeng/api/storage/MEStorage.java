// Stand-in for AE2's MEStorage (stubs/): a storage that keys can be inserted into and extracted from.
package appeng.api.storage;

import java.util.Objects;

import appeng.api.config.Actionable;
import appeng.api.networking.security.IActionSource;
import appeng.api.stacks.AEKey;
import appeng.api.stacks.KeyCounter;

import net.minecraft.network.chat.Component;

public interface MEStorage {
    // Both return the amount that was (or would be) moved.
    long insert(AEKey what, long amount, Actionable mode, IActionSource source);

    long extract(AEKey what, long amount, Actionable mode, IActionSource source);

    // Adds everything stored to out.
    void getAvailableStacks(KeyCounter out);

    default boolean isPreferredStorageFor(AEKey what, IActionSource source) {
        return false;
    }

    Component getDescription();

    static void checkPreconditions(AEKey what, long amount, Actionable mode, IActionSource source) {
        Objects.requireNonNull(what, "what");
        Objects.requireNonNull(mode, "mode");
        Objects.requireNonNull(source, "source");
        if (amount < 0) {
            throw new IllegalArgumentException("Negative amount " + amount);
        }
    }
}
