/*
 * Recycles Span objects through the j1.d_2 base, clearing name and trace whenever a span enters or
 * leaves so no pooled span keeps a trace; obtain reuses a span when the base returns one and
 * constructs a new span tied to this pool otherwise.
 */
package ads.trace;

public final class SpanPool extends j1.d_2 {

    public SpanPool() {
        super(10);
    }

    @Override
    public final boolean a(Object o) {
        final Span span = (Span) o;
        span.name = null;
        span.trace = null;
        return super.a(span);
    }

    @Override
    public final Object b() {
        Span span = (Span) super.b();
        if (span != null) {
            span.name = null;
            span.trace = null;
        }
        return span;
    }

    public final Span obtain(String name, Trace trace) {
        Span span = (Span) super.b();
        if (span != null) {
            span.name = null;
            span.trace = null;
        }

        if (span == null) {
            span = new Span(name, trace, this);
        } else {
            span.trace = trace;
            span.name = name;
        }
        return span;
    }

    public final boolean recycle(Span span) {
        span.name = null;
        span.trace = null;
        return super.a(span);
    }
}
