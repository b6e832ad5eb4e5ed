/*
 * Carries a kind and three values as a queued listener event. In invoke, kind 0 reports a
 * completed load through PlaybackEventCollector with the stored event info, LoadEvent and
 * LoadPayload, and the receiving listener is passed last.
 */
package app.playback;

import mediasource.LoadEvent;
import mediasource.LoadPayload;

import mediautil.ListenerRegistry;

import playeranalytics.PlayerAnalyticsListener;

import playerutil.ListenerQueue;

public final class TripleArgAdapter implements ListenerRegistry.ListenerBridge, ListenerQueue.Event {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                PlaybackEventCollector.notifyLoadCompleted((PlaybackEventListener.EventInfo) this.first, (LoadEvent) this.second, (LoadPayload) this.third, (PlaybackEventListener) obj);
                return;
            default:
                ((PlayerAnalyticsListener) obj).onLoadCompleted();
                return;
        }
    }

    public TripleArgAdapter(Object obj, Object obj2, Object obj3, int kind) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }
}
