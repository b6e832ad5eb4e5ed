/*
 * Holds a kind selector and two untyped values so that one object can act as a queued listener
 * event or as the tn_2.b_2 callback. In invoke, kind 0 relays an attribute change through
 * PlaybackEventCollector, and any other kind reports audio and decoder disablement.
 */
package app.playback;

import com.kwai.network.ad.lj_2;
import com.kwai.network.ad.ro_2;
import com.kwai.network.ad.tn_2;

import decoding.DecoderStats;

import mediautil.ListenerRegistry;

import playeranalytics.PlayerAnalyticsListener;

import playerutil.ListenerQueue;

public final class BandwidthAdapter implements ListenerRegistry.ListenerBridge, ListenerQueue.Event, tn_2.b_2 {
    public final int kind;
    public final Object first;
    public final Object second;

    @Override
    public final void a(long elapsedMs, long bytesTransferred, long bitrateEstimate) {
        // Casts first to ro_2 and second to lj_2, then passes them with the three numbers
        // unchanged.
        ro_2.f((ro_2) this.first, (lj_2) this.second, elapsedMs, bytesTransferred, bitrateEstimate);
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                PlaybackEventCollector.notifyAttributesChanged((PlaybackEventListener.EventInfo) this.first, (androidx.media3.common.b_2) this.second, (PlaybackEventListener) obj);
                return;
            // Every nonzero kind lands here; second must hold the DecoderStats, and
            // onAudioDisabled is called before onDecoderDisabled.
            default:
                DecoderStats stats = (DecoderStats) this.second;
                PlayerAnalyticsListener listener = (PlayerAnalyticsListener) obj;
                listener.onAudioDisabled(stats);
                listener.onDecoderDisabled();
                return;
        }
    }

    public BandwidthAdapter(Object obj, Object obj2, int kind) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
    }
}
