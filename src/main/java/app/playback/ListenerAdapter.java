/*
 * Bundles a kind and two values as a queued listener event. In invoke, kind 0 gives the event info
 * and k_2 track data to PlaybackEventCollector as a tracks change, with the receiving listener as
 * the last argument.
 */
package app.playback;

import androidx.media3.common.k_2;

import mediautil.ListenerRegistry;

import playeranalytics.PlayerAnalyticsListener;

import playerutil.ListenerQueue;

public final class ListenerAdapter implements ListenerRegistry.ListenerBridge, ListenerQueue.Event {
    public final int kind;
    public final Object first;
    public final Object second;

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                PlaybackEventCollector.notifyTracksChanged((PlaybackEventListener.EventInfo) this.first, (k_2) this.second, (PlaybackEventListener) obj);
                return;
            // Any nonzero kind ignores both stored values and only signals onTimelineChanged.
            default:
                ((PlayerAnalyticsListener) obj).onTimelineChanged();
                return;
        }
    }

    public ListenerAdapter(Object obj, Object obj2, int kind) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
    }
}
