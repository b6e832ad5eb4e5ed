/*
 * Runs a Runnable synchronously on subscription and reports its outcome: the observer first gets a
 * disposable over an empty action, then completion if the action returns or the error if it
 * throws.
 */
package observable;

import disposal.RunnableDisposable;

import errors.ErrorUtils;

import functions.Actions;

import plugins.ErrorHooks;

import reactive.Completion;

import reactivecore.CompletionObserver;

public final class RunnableCompletable extends Completion {
    public final Runnable action;

    public RunnableCompletable(Runnable runnable) {
        this.action = runnable;
    }

    @Override // reactive.Completion
    public final void subscribeInternal(CompletionObserver observer) {
        RunnableDisposable d = new RunnableDisposable(Actions.EMPTY);
        observer.onSubscribe(d);
        try {
            this.action.run();
        } catch (Throwable error) {
            ErrorUtils.throwIfFatal(error);
            // Once disposed, the error goes to ErrorHooks instead of the observer, and completion
            // is simply dropped.
            if (!d.isDisposed()) {
                observer.onError(error);
            } else {
                ErrorHooks.onError(error);
            }
            return;
        }
        if (!d.isDisposed()) {
            observer.onComplete();
        }
    }
}
