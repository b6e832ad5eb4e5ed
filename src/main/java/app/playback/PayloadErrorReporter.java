/*
 * Serves as a critical section that records dropped entries and as a listener event for state
 * changes. In execute, first is read as the WorkerHolder and second as a map of string keys to
 * Integer values; in invoke, the same fields are read as event info and state.
 */
package app.playback;

import androidx.media3.common.n_2;

import java.util.Map;
import java.util.Objects;
import java.util.Set;

import app.callbacks2.WorkerHolder;

import mediautil.ListenerRegistry;

import synchronization.SyncGuard;

import transportmetrics.DroppedEvent;

public final class PayloadErrorReporter implements ListenerRegistry.ListenerBridge, SyncGuard.CriticalSection {
    public final Object first;
    public final Object second;

    @Override
    public final Object execute() {
        WorkerHolder workerHolder = (WorkerHolder) this.first;
        Map map = (Map) this.second;
        Objects.requireNonNull(workerHolder);
        // Each entry is recorded as dropped with the invalid-payload reason, the Integer value
        // passed first and the key as the string; a null value fails on unboxing.
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            workerHolder.metricsStore.recordDropped(((Integer) entry.getValue()).intValue(), DroppedEvent.Reason.INVALID_PAYLOD, (String) entry.getKey());
        }
        return null;
    }

    public PayloadErrorReporter(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void invoke(Object obj) {
        PlaybackEventCollector.notifyStateChanged((PlaybackEventListener.EventInfo) this.first, (n_2) this.second, (PlaybackEventListener) obj);
    }
}
