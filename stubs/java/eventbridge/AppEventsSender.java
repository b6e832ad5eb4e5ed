// Stand-in for Meta's remote-service event sender (facebook-core internal, under an app name): there
// is no Facebook app here to take the events, so it keeps what it is sent.
package eventbridge;

import com.facebook.appevents.d_2;

import java.util.ArrayList;
import java.util.List;

public final class AppEventsSender {
    public enum EventType { CUSTOM_APP_EVENTS }

    public static final List<d_2> sent = new ArrayList<>();

    public static void send(EventType type, String applicationId, List<d_2> events) {
        sent.addAll(events);
    }
}
