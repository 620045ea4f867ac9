/*
 * Holds the contents of one cell as a map from AE key to an unbounded BigInteger amount, kept in
 * insertion order. add and remove keep every stored amount positive and drop keys that reach zero.
 * getAmount, remove and addAllTo clamp their results to long for callers limited to that range.
 * The contents are saved to NBT as a list of key and decimal-string pairs through a registry-aware
 * codec, and loaded back through the same positive-only add path.
 */
package dalvevio.ultimateavaritiaadditions.content.cell.storage;

import appeng.api.stacks.AEKey;
import appeng.api.stacks.KeyCounter;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import dalvevio.ultimateavaritiaadditions.UltimateAvaritiaAdditions;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtOps;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.RegistryOps;

import org.jetbrains.annotations.Nullable;

public final class InfinityCellRecord {

    private static final String KEY_ENTRIES = "entries";
    private static final BigInteger BIG_LONG_MAX = BigInteger.valueOf(Long.MAX_VALUE);

    /**
     * Stores each amount as a decimal string under short field names, since the value may exceed
     * any fixed-width number.
     */
    private static final Codec<StoredEntry> ENTRY_CODEC = RecordCodecBuilder.create(instance -> instance.group(
        AEKey.CODEC.fieldOf("k").forGetter(StoredEntry::what),
        Codec.STRING.fieldOf("n").forGetter(StoredEntry::amount)
    ).apply(instance, StoredEntry::new));

    private static final Codec<List<StoredEntry>> ENTRIES_CODEC = ENTRY_CODEC.listOf();

    /**
     * Insertion order means saving, viewing and preview tie-breaks all follow the order in which
     * keys were first added.
     */
    private final Map<AEKey, BigInteger> entries = new LinkedHashMap<>();

    public long getAmount(@Nullable AEKey what) {
        return clampToLong(amountExact(what));
    }

    public BigInteger amountExact(@Nullable AEKey what) {
        if (what == null) return BigInteger.ZERO;
        BigInteger current = entries.get(what);
        return current == null ? BigInteger.ZERO : current;
    }

    public void add(AEKey what, long amount) {
        add(what, BigInteger.valueOf(amount));
    }

    public void add(AEKey what, BigInteger amount) {
        // Null, zero and negative inputs are ignored, which keeps every stored value positive.
        if (what == null || amount == null || amount.signum() <= 0) {
            return;
        }
        entries.merge(what, amount, BigInteger::add);
    }

    public long remove(AEKey what, long requested) {
        if (what == null || requested <= 0) {
            return 0;
        }
        BigInteger current = amountExact(what);
        // Never takes more than is stored; e.g. with 10 stored and 15 requested it extracts 10,
        // leaves 0, removes the key and returns 10.
        BigInteger extracted = current.min(BigInteger.valueOf(requested));
        if (extracted.signum() <= 0) {
            return 0;
        }
        BigInteger remaining = current.subtract(extracted);
        if (remaining.signum() > 0) {
            entries.put(what, remaining);
        } else {
            entries.remove(what);
        }
        // Requested fits in a long, so extracted does too, and the clamp only converts the type.
        return clampToLong(extracted);
    }

    /**
     * The view is backed by the live map, so it reflects later changes.
     */
    public Map<AEKey, BigInteger> view() {
        return Collections.unmodifiableMap(entries);
    }

    public void addAllTo(KeyCounter out) {
        for (Map.Entry<AEKey, BigInteger> stored : entries.entrySet()) {
            // KeyCounter takes long amounts, so larger values are reported as Long.MAX_VALUE.
            long amt = clampToLong(stored.getValue());
            if (amt > 0) {
                out.add(stored.getKey(), amt);
            }
        }
    }

    public int usedTypes() {
        return entries.size();
    }

    public boolean isEmpty() {
        return entries.isEmpty();
    }

    public BigInteger totalAmount() {
        BigInteger total = BigInteger.ZERO;
        for (BigInteger v : entries.values()) {
            total = total.add(v);
        }
        return total;
    }

    public void clear() {
        entries.clear();
    }

    public CompoundTag writeToNBT(HolderLookup.Provider registries) {
        List<StoredEntry> stored = new ArrayList<>(entries.size());
        for (Map.Entry<AEKey, BigInteger> entry : entries.entrySet()) {
            if (entry.getValue().signum() > 0) {
                stored.add(new StoredEntry(entry.getKey(), entry.getValue().toString()));
            }
        }

        CompoundTag root = new CompoundTag();
        RegistryOps<Tag> ops = registries.createSerializationContext(NbtOps.INSTANCE);
        ENTRIES_CODEC.encodeStart(ops, stored)
            .resultOrPartial(error -> UltimateAvaritiaAdditions.LOG.error(
                "Failed to write cell contents: {}", error))
            .ifPresent(encoded -> root.put(KEY_ENTRIES, encoded));
        return root;
    }

    public void readFromNBT(CompoundTag root, HolderLookup.Provider registries) {
        // Clearing first means a missing tag leaves the record empty rather than holding its old
        // contents.
        entries.clear();

        Tag encoded = root.get(KEY_ENTRIES);
        if (encoded == null) {
            return;
        }

        RegistryOps<Tag> ops = registries.createSerializationContext(NbtOps.INSTANCE);
        // On a parse error the message is logged and any partial list still gets loaded. Amounts
        // go through parseAmount and add, so bad or non-positive ones are dropped.
        ENTRIES_CODEC.parse(ops, encoded)
            .resultOrPartial(error -> UltimateAvaritiaAdditions.LOG.error(
                "Failed to read cell contents: {}", error))
            .ifPresent(stored -> {
                for (StoredEntry entry : stored) {
                    add(entry.what(), parseAmount(entry.amount()));
                }
            });
    }

    public static long clampToLong(BigInteger value) {
        // Maps null and non-positive values to 0 and anything above Long.MAX_VALUE to
        // Long.MAX_VALUE; e.g. 2^70 returns Long.MAX_VALUE.
        if (value == null || value.signum() <= 0) return 0;
        return value.compareTo(BIG_LONG_MAX) > 0 ? Long.MAX_VALUE : value.longValue();
    }

    private static BigInteger parseAmount(String raw) {
        if (raw == null || raw.isEmpty()) return BigInteger.ZERO;
        try {
            BigInteger value = new BigInteger(raw);
            return value.signum() > 0 ? value : BigInteger.ZERO;
        } catch (NumberFormatException ignored) {
            return BigInteger.ZERO;
        }
    }

    private record StoredEntry(AEKey what, String amount) {
    }
}
