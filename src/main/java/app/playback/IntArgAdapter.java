/*
 * Carries a kind, an event info and an int, and dispatches to whichever listener is handed to
 * invoke. Kind 0 reports a mode change through PlaybackEventCollector, and any other kind signals
 * a repeat-mode change.
 */
package app.playback;

import mediautil.ListenerRegistry;

import playeranalytics.PlayerAnalyticsListener;

import playerutil.ListenerQueue;

public final class IntArgAdapter implements ListenerRegistry.ListenerBridge, ListenerQueue.Event {
    public final int kind;
    public final Object first;
    /**
     * Primitive int payload, passed as the mode for kind 0 and ignored on the other branch.
     */
    public final int second;

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                PlaybackEventCollector.notifyModeChanged((PlaybackEventListener.EventInfo) this.first, this.second, (PlaybackEventListener) obj);
                return;
            default:
                ((PlayerAnalyticsListener) obj).onRepeatModeChanged();
                return;
        }
    }

    public IntArgAdapter(Object obj, int value, int kind) {
        this.kind = kind;
        this.first = obj;
        this.second = value;
    }
}
