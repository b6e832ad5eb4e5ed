package events;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import metrics.DroppedEvent;
import transport.EventContext;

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

    /** The store's limits. */
    public interface Config {
        int loadBatchSize();
    }

    /** One metadata entry of an event, as read from the event_metadata table. */
    public static final class Metadata {
        public final String key;
        public final String value;

        public Metadata(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }

    public final Clock clock = System::currentTimeMillis;
    public final Config config = () -> 200;
    public final Map<String, Long> droppedCounts = new HashMap<>();

    /** Runs [function] on the cursor and closes it. */
    public static <T> T withCursor(Cursor cursor, Function<? super Cursor, T> function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    /** Reads at most [limit] events of [context] (its backend and priority), oldest first. */
    public List<StoredEvent> loadEvents(SQLiteDatabase db, EventContext context, int limit) {
        List<StoredEvent> events = new ArrayList<>();
        Cursor cursor = db.query("events", new String[]{"_id", "transport_name", "payload"},
                "backend_name = ? AND priority = ?",
                new String[]{context.backendName, String.valueOf(context.priority().ordinal())},
                null, null, "_id", String.valueOf(limit));
        try {
            while (cursor.moveToNext()) {
                EventRecord record = new EventRecord(cursor.getString(1), cursor.getBlob(2), new HashMap<>());
                events.add(new SimpleStoredEvent(cursor.getLong(0), context, record));
            }
        } finally {
            cursor.close();
        }
        return events;
    }

    public synchronized void recordDropped(int count, DroppedEvent.Reason reason, String logSource) {
        String key = logSource + "/" + reason;
        Long old = droppedCounts.get(key);
        droppedCounts.put(key, (old == null ? 0 : old) + count);
    }
}
