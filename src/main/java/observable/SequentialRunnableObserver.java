/*
 * Used as a task: each run subscribes the source with this same observer. The reference takes the
 * upstream's disposable through setOnce, and sequentialTask is a second holder that dispose also
 * releases.
 */
package observable;

import java.util.concurrent.atomic.AtomicReference;

import disposal.Disposable;

import disposalinternal.DisposableRefs;
import disposalinternal.SequentialDisposable;

import reactive.Completion;

import reactivecore.CompletionObserver;

// Subscribes to the source when run and passes its events straight through.
public final class SequentialRunnableObserver extends AtomicReference<Disposable> implements CompletionObserver, Disposable, Runnable {
    public final CompletionObserver downstream;
    public final Completion source;
    public final SequentialDisposable sequentialTask;

    @Override // disposal.Disposable
    public final void dispose() {
        DisposableRefs.dispose(this);
        DisposableRefs.dispose(this.sequentialTask);
    }

    @Override // reactivecore.CompletionObserver
    public final void onSubscribe(Disposable disposable) {
        // The disposable is kept here only; the downstream is not sent onSubscribe by this class.
        DisposableRefs.setOnce(this, disposable);
    }

    @Override // reactivecore.CompletionObserver
    public final void onComplete() {
        // Terminal events go straight to the downstream on whatever thread the source calls from.
        this.downstream.onComplete();
    }

    @Override // reactivecore.CompletionObserver
    public final void onError(Throwable e) {
        this.downstream.onError(e);
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Subscription happens only when the task runs, not at construction.
        this.source.subscribe(this);
    }

    public SequentialRunnableObserver(CompletionObserver downstream, Completion source) {
        this.downstream = downstream;
        this.source = source;
        this.sequentialTask = new SequentialDisposable();
    }
}
