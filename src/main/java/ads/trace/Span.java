/*
 * A named handle on a Trace, built for a SpanPool, through which callers read and write the
 * trace's attribute map; when the trace has a Publisher its hooks bracket each access, and release
 * drops the span from the state service's per-trace list before handing it back to the pool.
 */
package ads.trace;

import app.service.ServiceManager2;
import app.service.ServiceType;
import app.state.Logger;

import java.util.List;
import java.util.Objects;

public final class Span {
    public String name;
    public Trace trace;
    public SpanPool pool;

    public Span(String name, Trace trace, SpanPool pool) {
        this.name = name;
        this.trace = trace;
        this.pool = pool;
    }

    public final void release() {
        Logger stateServer = (Logger) ServiceManager2.getService(ServiceType.SERVICE_STATE);
        Objects.requireNonNull(stateServer);
        // Removal must come before pool.recycle, which nulls trace; trace must still be set here
        // because its name keys the list.
        List spans = (List) stateServer.spansByTrace.get(trace.name);
        if (spans != null && spans.size() != 0) {
            spans.remove(this);
        }
        pool.recycle(this);
    }

    public final Object getResetSize() {
        if (trace == null) {
            return null;
        }
        Object result;
        if (trace.getPublisher() != null) {
            trace.getPublisher().onAttach(this);
            result = trace.attributes.get("reset_size_pipeline");
            trace.getPublisher().onAcquire(this);
        } else {
            result = trace.attributes.get("reset_size_pipeline");
        }
        return result;
    }

    public final Span setExtra(String key, Object value) {
        if (trace == null) {
            return this;
        }

        // Writes are bracketed by onDetach before and onRelease after, a different hook pair from
        // the onAttach and onAcquire around the read in getResetSize.
        if (trace.getPublisher() != null) {
            trace.getPublisher().onDetach(this);
            trace.attributes.put(key, value);
            trace.getPublisher().onRelease(this);
        } else {
            trace.attributes.put(key, value);
        }

        return this;
    }
}
