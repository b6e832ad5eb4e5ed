/*
 * Bundles a kind and two untyped values so that one object can serve as a listener event or as the
 * b0_2.a_2.e_2 player callback. In invoke, kind 0 forwards a metadata update through
 * PlaybackEventCollector.
 */
package app.playback;

import androidx.media3.common.m_2;

import com.kwai.network.ad.j5_2;
import com.kwai.network.ad.xk_2;

import mediautil.ListenerRegistry;

import playeranalytics.PlayerAnalyticsListener;

import playerutil.ListenerQueue;

public final class CompletionAdapter implements ListenerRegistry.ListenerBridge, ListenerQueue.Event, com.kwai.network.a.b0_2.a_2.e_2 {
    public final int kind;
    public final Object first;
    public final Object second;

    @Override
    public final void a(com.kwai.network.a.b0_2.a_2 player) {
        // Casts first to j5_2 and second to xk_2.e_2, then hands them to j5_2.a with the reporting
        // player.
        j5_2.a((j5_2) this.first, (xk_2.e_2) this.second, player);
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                PlaybackEventCollector.notifyMetadataUpdated((PlaybackEventListener.EventInfo) this.first, (m_2) this.second, (PlaybackEventListener) obj);
                return;
            // Any nonzero kind ignores both stored values and only signals onIsPlayingChanged.
            default:
                ((PlayerAnalyticsListener) obj).onIsPlayingChanged();
                return;
        }
    }

    public CompletionAdapter(Object obj, Object obj2, int kind) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
    }
}
