/*
 * The object is at once the observer, the disposable handed downstream and the task run on the
 * scheduler. Its AtomicReference takes the upstream's disposable in onSubscribe, and on a terminal
 * event DisposableRefs.replace is given the scheduled run's disposable, so dispose goes through
 * whatever that reference then holds.
 */
package observable;

import java.util.concurrent.atomic.AtomicReference;

import disposal.Disposable;

import disposalinternal.DisposableRefs;

import reactivecore.CompletionObserver;
import reactivecore.TaskScheduler;

// Delivers the upstream's terminal event to the downstream on the given scheduler.
public final class ErrorForwardingObserver extends AtomicReference<Disposable> implements CompletionObserver, Disposable, Runnable {
    public final TaskScheduler scheduler;
    public final CompletionObserver downstream;
    public Throwable error;

    @Override // disposal.Disposable
    public final void dispose() {
        DisposableRefs.dispose(this);
    }

    @Override // reactivecore.CompletionObserver
    public final void onError(Throwable e) {
        // Set before scheduling, since run may start at once and chooses between error and
        // completion by this field.
        this.error = e;
        DisposableRefs.replace(this, this.scheduler.scheduleDirect(this));
    }

    @Override // reactivecore.CompletionObserver
    public final void onComplete() {
        DisposableRefs.replace(this, this.scheduler.scheduleDirect(this));
    }

    @Override // java.lang.Runnable
    public final void run() {
        Throwable error = this.error;
        if (error != null) {
            // Cleared before delivery so the field no longer holds the error.
            this.error = null;
            this.downstream.onError(error);
            return;
        }
        this.downstream.onComplete();
    }

    public ErrorForwardingObserver(CompletionObserver downstream, TaskScheduler scheduler) {
        this.downstream = downstream;
        this.scheduler = scheduler;
    }

    @Override // reactivecore.CompletionObserver
    public final void onSubscribe(Disposable disposable) {
        // Downstream hears of the subscription only when setOnce accepts this disposable.
        if (DisposableRefs.setOnce(this, disposable)) {
            this.downstream.onSubscribe(this);
        }
    }
}
