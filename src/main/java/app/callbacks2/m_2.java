package app.callbacks2;

/**
 * The transport runtime's work initializer (moved by the build tools next to the callbacks that run
 * it): at start it schedules upload work for every context with pending events. b is the event
 * store (E() lists those contexts) and c the work scheduler (b(context, attempt)).
 */
public final class m_2 {
    public final Store b;
    public final Scheduler c;

    public m_2(Store store, Scheduler scheduler) {
        this.b = store;
        this.c = scheduler;
    }

    /** The contexts (destinations) that have events waiting. */
    public interface Store {
        Iterable<Object> E();
    }

    /** Schedules an upload attempt for a context. */
    public interface Scheduler {
        void b(Object context, int attempt);
    }
}
