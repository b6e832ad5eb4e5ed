/*
 * Process-wide counting state kept in public statics: one shared sparse int map, string-keyed
 * entries that each own a sparse map, and a count.
 */
package input.stats;

import android.util.SparseIntArray;

import java.util.HashMap;

public final class CounterCache {
    public static SparseIntArray sparseCounts = new SparseIntArray();

    public static final class Entry {
        public Entry() {
        }

        public SparseIntArray counts = new SparseIntArray();
    }

    public static HashMap<String, Entry> entries = new HashMap<>();

    public static int count = 0;

}
