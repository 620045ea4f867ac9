/*
 * Holds a display snapshot of a cell's contents: the largest entries, the total number of types
 * and the total unit count. Amounts are kept as decimal strings so that values beyond the long
 * range survive both the save codec and the network codec. The accessors parse them back to
 * BigInteger and fall back to zero on bad text. The of method builds the snapshot from a record,
 * and the item stores the result as a stack component.
 */
package dalvevio.ultimateavaritiaadditions.content.cell.storage;

import appeng.api.stacks.AEKey;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;

public record CellPreview(List<Entry> entries, int totalTypes, String totalUnits) {

    public static final CellPreview EMPTY = new CellPreview(List.of(), 0, "0");

    public static final Codec<CellPreview> CODEC = RecordCodecBuilder.create(instance -> instance.group(
        Entry.CODEC.listOf().fieldOf("entries").forGetter(CellPreview::entries),
        Codec.INT.fieldOf("total_types").forGetter(CellPreview::totalTypes),
        Codec.STRING.fieldOf("total_units").forGetter(CellPreview::totalUnits)
    ).apply(instance, CellPreview::new));

    public static final StreamCodec<RegistryFriendlyByteBuf, CellPreview> STREAM_CODEC = StreamCodec.composite(
        Entry.STREAM_CODEC.apply(ByteBufCodecs.list()), CellPreview::entries,
        ByteBufCodecs.VAR_INT, CellPreview::totalTypes,
        ByteBufCodecs.STRING_UTF8, CellPreview::totalUnits,
        CellPreview::new
    );

    /**
     * Emptiness depends on the type count, not on whether any entries are listed.
     */
    public boolean isEmpty() {
        return totalTypes <= 0;
    }

    public boolean isTruncated() {
        return totalTypes > entries.size();
    }

    public BigInteger totalUnitsExact() {
        try {
            return new BigInteger(totalUnits);
        } catch (NumberFormatException ignored) {
            return BigInteger.ZERO;
        }
    }

    public static CellPreview of(InfinityCellRecord record, int limit) {
        if (record == null || record.isEmpty()) {
            return EMPTY;
        }

        // Skips non-positive amounts and then sorts largest first; the sort is stable, so equal
        // amounts keep the record's insertion order.
        List<Entry> all = new ArrayList<>(record.usedTypes());
        for (Map.Entry<AEKey, BigInteger> stack : record.view().entrySet()) {
            if (stack.getValue().signum() > 0) {
                all.add(new Entry(stack.getKey(), stack.getValue().toString()));
            }
        }
        all.sort(Comparator.comparing(Entry::amountExact).reversed());

        // totalTypes counts every positive entry before truncation; e.g. 20 types with a limit of
        // 8 keep the top 8 entries but still report 20.
        int totalTypes = all.size();
        List<Entry> visible = all.size() > limit
            ? new ArrayList<>(all.subList(0, limit))
            : all;
        // Copying makes the entry list unmodifiable whether or not it was truncated.
        return new CellPreview(List.copyOf(visible), totalTypes,
            record.totalAmount().toString());
    }

    public record Entry(AEKey what, String amount) {

        public static final Codec<Entry> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            AEKey.CODEC.fieldOf("what").forGetter(Entry::what),
            Codec.STRING.fieldOf("amount").forGetter(Entry::amount)
        ).apply(instance, Entry::new));

        public static final StreamCodec<RegistryFriendlyByteBuf, Entry> STREAM_CODEC = StreamCodec.composite(
            AEKey.STREAM_CODEC, Entry::what,
            ByteBufCodecs.STRING_UTF8, Entry::amount,
            Entry::new
        );

        public BigInteger amountExact() {
            try {
                return new BigInteger(amount);
            } catch (NumberFormatException ignored) {
                return BigInteger.ZERO;
            }
        }

        /**
         * Amounts above Long.MAX_VALUE read as Long.MAX_VALUE, and unparseable or non-positive
         * ones read as 0.
         */
        public long amountClamped() {
            return InfinityCellRecord.clampToLong(amountExact());
        }
    }
}
