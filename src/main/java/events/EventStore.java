package events;

import java.util.HashMap;
import java.util.Map;

import metrics.DroppedEvent;

/**
 * The store of events waiting to be sent (a transport runtime's SQLite store), seen from the
 * merged callbacks: its database steps are Functions, it reads the time from its clock and counts
 * the events it drops, by log source and reason.
 */
public class EventStore {
    /** A step run on the store's database or on a cursor of it. */
    public interface Function<T, U> {
        U apply(T input);
    }

    /** The wall clock, in milliseconds. */
    public interface Clock {
        long now();
    }

    public final Clock clock = System::currentTimeMillis;
    public final Map<String, Long> droppedCounts = new HashMap<>();

    public synchronized void recordDropped(int count, DroppedEvent.Reason reason, String logSource) {
        String key = logSource + "/" + reason;
        Long old = droppedCounts.get(key);
        droppedCounts.put(key, (old == null ? 0 : old) + count);
    }
}
