/*
 * Holds a kind and two values and acts as a listener event or as the b0_2.a_2.c_2 player callback.
 * In invoke, kind 0 reports a renderer disable through PlaybackEventCollector, and any other kind
 * signals that video was enabled.
 */
package app.playback;

import com.kwai.network.ad.j5_2;
import com.kwai.network.ad.xk_2;

import app.callbacks3.PrivacyDialogs;

import mediautil.ListenerRegistry;

import playeranalytics.PlayerAnalyticsListener;

import playerutil.ListenerQueue;

public final class RetryPolicyAdapter implements ListenerRegistry.ListenerBridge, ListenerQueue.Event, com.kwai.network.a.b0_2.a_2.c_2 {
    public final int kind;
    public final Object first;
    public final Object second;

    @Override
    public final boolean a(com.kwai.network.a.b0_2.a_2 player, int what, int extra) {
        // Returns the boolean from j5_2.c unchanged, passing through the player and its what and
        // extra codes.
        return j5_2.c((j5_2) this.first, (xk_2.c_2) this.second, player, what, extra);
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                PlaybackEventCollector.notifyRendererDisabled((PlaybackEventListener.EventInfo) this.first, (PrivacyDialogs) this.second, (PlaybackEventListener) obj);
                return;
            default:
                ((PlayerAnalyticsListener) obj).onVideoEnabled();
                return;
        }
    }

    public RetryPolicyAdapter(Object obj, Object obj2, int kind) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
    }
}
