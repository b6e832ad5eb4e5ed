/*
 * Base for the publisher a Trace supplies: subclasses implement four span hooks that Span calls
 * around attribute access, and subscribe checks the observer for null before passing it to
 * doSubscribe.
 */
package ads.trace;

import o2.b0_2;

import java.util.Objects;

public abstract class Publisher {

    public void subscribe(oy.a_2 observer) {
        try {
            Objects.requireNonNull(observer, "observer is null");

            try {
                doSubscribe(observer);
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable cause) {
                b0_2.h(cause);
                bz.a_2.b(cause);
                NullPointerException npe = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
                npe.initCause(cause);
                throw npe;
            }
        } catch (NullPointerException e) {
            throw e;
        }
    }

    abstract public void onAcquire(Span span);

    abstract public void onRelease(Span span);

    abstract public void onAttach(Span span);

    abstract public void onDetach(Span span);

    abstract public void doSubscribe(oy.a_2 observer);
}
