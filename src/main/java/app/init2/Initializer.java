package app.init2;

/**
 * Subclasses provide init; this base keeps no state.
 */
public abstract class Initializer {
    public abstract void init();
}
