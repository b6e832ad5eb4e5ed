/*
 * Stores a kind and two untyped values and serves either as a listener event or as a Play services
 * Task continuation. In invoke, kind 0 reports a tracks-info change through
 * PlaybackEventCollector, and any other kind calls onDownstreamFormatChanged with the stored
 * snapshot and fragment. In then, first is read as the remote-config handler and second as a map,
 * and the finished task goes to the handler's b method.
 */
package app.playback;

import androidx.media3.common.k_2;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.Map;

import app.tasks2.RalveTraSettingsFragment;

import mediautil.ListenerRegistry;

import playeranalytics.PlayerAnalyticsListener;

import playerutil.ListenerQueue;

public final class ContinuationAdapter implements ListenerRegistry.ListenerBridge, ListenerQueue.Event, Continuation {
    public final int kind;
    public final Object first;
    public final Object second;

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                PlaybackEventCollector.notifyTracksInfoChanged((PlaybackEventListener.EventInfo) this.first, (k_2) this.second, (PlaybackEventListener) obj);
                return;
            default:
                PlayerAnalyticsListener.EventSnapshot snapshot = (PlayerAnalyticsListener.EventSnapshot) this.first;
                RalveTraSettingsFragment ralveTraSettingsFragment = (RalveTraSettingsFragment) this.second;
                ((PlayerAnalyticsListener) obj).onDownstreamFormatChanged(snapshot, ralveTraSettingsFragment);
                return;
        }
    }

    public ContinuationAdapter(Object obj, Object obj2, int kind) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object then(Task task) {
        com.google.firebase.remoteconfig.internal.b_2 handler = (com.google.firebase.remoteconfig.internal.b_2) this.first;
        Map map = (Map) this.second;
        int[] intervals = com.google.firebase.remoteconfig.internal.b_2.k;
        return handler.b(task, 0L, map);
    }
}
