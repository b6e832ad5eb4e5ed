/*
 * When run, posts event 5 with no payload on the default EventBus through
 * RemoteConfigTaskListener.
 */
package search.ui;

import org.greenrobot.eventbus.EventBus;

import remoteconfig.RemoteConfigTaskListener;

public final class PostEventRunnable implements Runnable {
    @Override
    public final void run() {
        EventBus eventBus = EventBus.getDefault();
        RemoteConfigTaskListener.postEvent(5, null, eventBus);
    }
}
