/*
 * Holds one timestamp in which zero means unset: markIfUnset keeps only the first nonzero time
 * after construction or reset, and flush does nothing.
 */
package input.stats;

public final class TimeMarker {
    public long timestamp;

    public TimeMarker() {
        reset();
    }

    public static TimeMarker INSTANCE = new TimeMarker();

    // Keeps the first time given after a reset.
    public final void markIfUnset(long time) {
        if (timestamp == 0L) {
            timestamp = time;
        }
    }

    public final void reset() {
        timestamp = 0L;
    }

    public final void flush() {
    }
}
