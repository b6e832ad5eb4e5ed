/*
 * Stores three untyped values whose meaning depends on the entry point. In execute, they are read
 * as a scheduler, a delivery context and an event, which is stored and then scheduled. In invoke,
 * they are read as event info, a load event and a payload, and reported to a listener as a load
 * start.
 */
package app.playback;

import mediasource.LoadEvent;
import mediasource.LoadPayload;

import mediautil.ListenerRegistry;

import scheduling.EventScheduler;

import synchronization.SyncGuard;

import transport.DeliveryContext;
import transport.DeliveryEvent;

public final class LoadAndNotifyTask implements ListenerRegistry.ListenerBridge, SyncGuard.CriticalSection {
    public final Object first;
    public final Object second;
    public final Object third;

    @Override
    public final Object execute() {
        EventScheduler scheduler = (EventScheduler) this.first;
        DeliveryContext context = (DeliveryContext) this.second;
        DeliveryEvent event = (DeliveryEvent) this.third;
        // Persists the event before scheduling work for its context, so the store already holds
        // the event when schedule runs; the 1 is passed to schedule unchanged.
        scheduler.eventStore.persist(context, event);
        scheduler.workScheduler.schedule(context, 1);
        return null;
    }

    public LoadAndNotifyTask(Object obj, Object obj2, Object obj3) {
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final void invoke(Object obj) {
        PlaybackEventCollector.notifyLoadStarted((PlaybackEventListener.EventInfo) this.first, (LoadEvent) this.second, (LoadPayload) this.third, (PlaybackEventListener) obj);
    }
}
