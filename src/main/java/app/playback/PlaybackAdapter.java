/*
 * Holds a kind and two values as a queued listener event. In invoke, kind 0 reports a downstream
 * format change through PlaybackEventCollector using the stored event info and LoadPayload.
 */
package app.playback;

import mediasource.LoadPayload;

import mediautil.ListenerRegistry;

import playeranalytics.PlayerAnalyticsListener;

import playerutil.ListenerQueue;

public final class PlaybackAdapter implements ListenerRegistry.ListenerBridge, ListenerQueue.Event {
    public final int kind;
    public final Object first;
    public final Object second;

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                PlaybackEventCollector.notifyDownstreamFormatChanged((PlaybackEventListener.EventInfo) this.first, (LoadPayload) this.second, (PlaybackEventListener) obj);
                return;
            default:
                // Nonzero kinds use no stored value and call onAudioEnabled before
                // onDecoderEnabled.
                PlayerAnalyticsListener listener = (PlayerAnalyticsListener) obj;
                listener.onAudioEnabled();
                listener.onDecoderEnabled();
                return;
        }
    }

    public PlaybackAdapter(Object obj, Object obj2, int kind) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
    }
}
