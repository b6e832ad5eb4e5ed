package components;

import java.util.HashSet;
import java.util.Set;

import inject.ValueProvider;

/**
 * A set of component values filled lazily: providers added before the values exist wait in
 * pendingProviders. Changed under the set's own lock.
 */
public class LazySet {
    public volatile Set<Object> values;
    public final Set<ValueProvider> pendingProviders = new HashSet<>();
}
