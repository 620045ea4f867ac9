// Stand-in for AE2's AEKey (stubs/): what a storage holds, with its save and network codecs and amount formatting.
package appeng.api.stacks;

import java.util.Locale;
import java.util.Optional;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.Identifier;

public interface AEKey {
    /**
     * This stub saves a key as a bare item id string and can only read item keys back. AE2's own
     * AEKey also covers other key types, such as fluids.
     */
    Codec<AEKey> CODEC = new Codec<>() {
        @Override
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, AEKey value) {
            return DataResult.success(ops.createString(value.getId().toString()));
        }

        @Override
        public <T> DataResult<AEKey> parse(DynamicOps<T> ops, T input) {
            return ops.getStringValue(input).flatMap(id -> byId(id)
                .map(DataResult::success)
                .orElseGet(() -> DataResult.error(() -> "Unknown item " + id)));
        }
    };

    StreamCodec<RegistryFriendlyByteBuf, AEKey> STREAM_CODEC = StreamCodec.of(
        (buf, key) -> buf.writeUtf(key.getId().toString()),
        buf -> byId(buf.readUtf()).orElseThrow());

    Identifier getId();

    Component getDisplayName();

    default String formatAmount(long amount, AmountFormat format) {
        if (format == AmountFormat.FULL) {
            return String.format(Locale.ROOT, "%,d", amount);
        }
        String digits = Long.toString(amount);
        if (amount < 10_000) {
            return digits;
        }
        String whole = digits.substring(0, (digits.length() - 1) % 3 + 1);
        String tenths = whole.length() == 1 ? "." + digits.charAt(1) : "";
        return whole + tenths + "KMGTPE".charAt((digits.length() - 4) / 3);
    }

    private static Optional<AEKey> byId(String id) {
        return BuiltInRegistries.ITEM.getOptional(Identifier.parse(id)).map(AEItemKey::of);
    }
}
