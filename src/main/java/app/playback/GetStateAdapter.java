/*
 * Carries a kind and two values and acts as a queued listener event. In invoke, kind 0 passes the
 * stored event info and LoadPayload to PlaybackEventCollector as an upstream discard, with the
 * receiving listener as the last argument.
 */
package app.playback;

import mediasource.LoadPayload;

import mediautil.ListenerRegistry;

import playeranalytics.PlayerAnalyticsListener;

import playerutil.ListenerQueue;

public final class GetStateAdapter implements ListenerRegistry.ListenerBridge, ListenerQueue.Event {
    public final int kind;
    public final Object first;
    public final Object second;

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                PlaybackEventCollector.notifyUpstreamDiscarded((PlaybackEventListener.EventInfo) this.first, (LoadPayload) this.second, (PlaybackEventListener) obj);
                return;
            // Any nonzero kind ignores both stored values and only signals onUpstreamDiscarded.
            default:
                ((PlayerAnalyticsListener) obj).onUpstreamDiscarded();
                return;
        }
    }

    public GetStateAdapter(Object obj, Object obj2, int kind) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
    }
}
