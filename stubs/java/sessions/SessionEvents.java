// Stand-in for the sessions SDK's event encoder (Firebase Sessions internals, not served here), under the name the
// merged callbacks use: SESSION_EVENT_ENCODER writes a session event as JSON (Gson).
package sessions;

import com.google.gson.Gson;

public final class SessionEvents {
    /** Writes an event as a JSON string. */
    public interface Encoder {
        String encode(Object event);
    }

    public static final Encoder SESSION_EVENT_ENCODER = new Encoder() {
        private final Gson gson = new Gson();

        @Override
        public String encode(Object event) {
            return gson.toJson(event);
        }
    };

    private SessionEvents() {
    }
}
