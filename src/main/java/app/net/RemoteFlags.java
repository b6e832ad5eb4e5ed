package app.net;

import java.util.Objects;

/** The flags the remote config attaches to tracked events, by the event's layout and item. */
public final class RemoteFlags {
    private RemoteFlags() {
    }

    public static final class Key {
        public String layout;
        public String item;

        @Override
        public boolean equals(Object o) {
            return o instanceof Key && Objects.equals(layout, ((Key) o).layout) && Objects.equals(item, ((Key) o).item);
        }

        @Override
        public int hashCode() {
            return Objects.hash(layout, item);
        }
    }

    public static final class Flag {
        public String id;
        public String value;
    }
}
