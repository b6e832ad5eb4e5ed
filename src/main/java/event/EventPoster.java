package event;

import org.greenrobot.eventbus.EventBus;

/** Posts an EventMsg of the type, with its payload, on the bus. */
public final class EventPoster {
    private EventPoster() {
    }

    public static void post(int type, Object obj, EventBus bus) {
        bus.post(new EventMsg(type, obj));
    }
}
