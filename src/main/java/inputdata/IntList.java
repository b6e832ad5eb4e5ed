package inputdata;

import java.util.Arrays;

/** A growing list of ints. */
public final class IntList {
    public int[] values = new int[16];
    public int length;

    public void add(int value) {
        if (length == values.length) {
            values = Arrays.copyOf(values, length * 2);
        }
        values[length++] = value;
    }

    public void copyFrom(IntList other) {
        values = Arrays.copyOf(other.values, Math.max(16, other.length));
        length = other.length;
    }

    public void clear() {
        length = 0;
    }
}
