// Stand-in for AE2's KeyCounter (stubs/): amounts per key, in insertion order; keys that reach zero are dropped.
package appeng.api.stacks;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class KeyCounter implements Iterable<Map.Entry<AEKey, Long>> {
    private final Map<AEKey, Long> amounts = new LinkedHashMap<>();

    public void add(AEKey key, long amount) {
        long total = get(key) + amount;
        if (total == 0) {
            amounts.remove(key);
        } else {
            amounts.put(key, total);
        }
    }

    public long get(AEKey key) {
        return amounts.getOrDefault(key, 0L);
    }

    public int size() {
        return amounts.size();
    }

    public boolean isEmpty() {
        return amounts.isEmpty();
    }

    // Read-only entries.
    @Override
    public Iterator<Map.Entry<AEKey, Long>> iterator() {
        return Collections.unmodifiableMap(amounts).entrySet().iterator();
    }
}
