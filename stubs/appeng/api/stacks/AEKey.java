// Stand-in for AE2's AEKey (stubs/): what a storage holds, with its save and network codecs and amount formatting.
package appeng.api.stacks;

import java.util.Locale;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.Identifier;

public abstract class AEKey {
    // Only item keys exist here: a key is saved as its item's registry id string.
    public static final Codec<AEKey> CODEC = new Codec<>() {
        @Override
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, AEKey value) {
            Identifier id = idOf(value);
            return id == null
                ? DataResult.error(() -> "Cannot encode key " + value + ": not a registered item")
                : DataResult.success(ops.createString(id.toString()));
        }

        @Override
        public <T> DataResult<AEKey> parse(DynamicOps<T> ops, T input) {
            return ops.getStringValue(input).flatMap(id -> {
                AEKey key = byId(id);
                return key == null ? DataResult.error(() -> "Unknown item id " + id) : DataResult.success(key);
            });
        }
    };

    // The item id as a UTF-8 string; unknown ids throw IllegalStateException on read.
    public static final StreamCodec<RegistryFriendlyByteBuf, AEKey> STREAM_CODEC = StreamCodec.of((buf, key) -> {
        Identifier id = idOf(key);
        if (id == null) {
            throw new IllegalArgumentException("Cannot encode key " + key + ": not a registered item");
        }
        buf.writeUtf(id.toString());
    }, buf -> {
        String id = buf.readUtf();
        AEKey key = byId(id);
        if (key == null) {
            throw new IllegalStateException("Unknown item id " + id);
        }
        return key;
    });

    private static final String[] UNITS = {"K", "M", "G", "T", "P", "E"};

    public abstract Component getDisplayName();

    // FULL: exact with ',' separators. SLOT: plain below 10,000, else truncated to
    // one decimal below 10 of a unit ("1.7M") and whole above ("12K", "999K").
    public String formatAmount(long amount, AmountFormat format) {
        if (format == AmountFormat.FULL) {
            return String.format(Locale.ROOT, "%,d", amount);
        }
        if (amount < 10_000) {
            return Long.toString(amount);
        }
        long divisor = 1000;
        int unit = 0;
        while (amount / divisor >= 1000 && unit < UNITS.length - 1) {
            divisor *= 1000;
            unit++;
        }
        long whole = amount / divisor;
        if (whole >= 10) {
            return whole + UNITS[unit];
        }
        return whole + "." + (amount % divisor) / (divisor / 10) + UNITS[unit];
    }

    private static Identifier idOf(AEKey key) {
        return key instanceof AEItemKey itemKey ? BuiltInRegistries.ITEM.getKey(itemKey.getItem()) : null;
    }

    private static AEKey byId(String id) {
        return BuiltInRegistries.ITEM.getOptional(Identifier.parse(id)).map(AEItemKey::of).orElse(null);
    }
}
