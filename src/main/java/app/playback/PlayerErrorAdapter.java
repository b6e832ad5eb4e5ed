/*
 * Holds a kind and two values as a queued listener event. In invoke, kind 0 reports a renderer
 * enable through PlaybackEventCollector with the stored event info and PrivacyDialogs value, and
 * any other kind passes a PlaybackError to onPlayerError.
 */
package app.playback;

import app.callbacks3.PrivacyDialogs;

import mediautil.ListenerRegistry;

import playeranalytics.PlayerAnalyticsListener;

import playercore.PlaybackError;

import playerutil.ListenerQueue;

public final class PlayerErrorAdapter implements ListenerRegistry.ListenerBridge, ListenerQueue.Event {
    public final int kind;
    public final Object second;
    public final Object first;

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                PlaybackEventCollector.notifyRendererEnabled((PlaybackEventListener.EventInfo) this.first, (PrivacyDialogs) this.second, (PlaybackEventListener) obj);
                return;
            default:
                // second must be the PlaybackError, and first is not read on this branch.
                PlaybackError error = (PlaybackError) this.second;
                PlayerAnalyticsListener listener = (PlayerAnalyticsListener) obj;
                listener.onPlayerError(error);
                return;
        }
    }

    public PlayerErrorAdapter(Object obj, Object obj2, int kind) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
    }
}
