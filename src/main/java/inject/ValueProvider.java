package inject;

/** Gives a component's value when asked. */
public interface ValueProvider {
    Object get();
}
