package app.ui.util;

/**
 * Mutable box whose value starts null; no synchronization is applied.
 */
public final class ValueHolder<T> {
    public T value = null;
}
