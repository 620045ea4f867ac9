// Stand-in for AE2's KeyCounter (stubs/): amounts per key, summed, in insertion order.
package appeng.api.stacks;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class KeyCounter implements Iterable<Map.Entry<AEKey, Long>> {
    private final Map<AEKey, Long> amounts = new LinkedHashMap<>();

    public void add(AEKey key, long amount) {
        amounts.merge(key, amount, Long::sum);
    }

    public long get(AEKey key) {
        return amounts.getOrDefault(key, 0L);
    }

    @Override
    public Iterator<Map.Entry<AEKey, Long>> iterator() {
        return amounts.entrySet().iterator();
    }
}
