package guard;

import java.util.HashSet;

/** The keys of the guarded features; MetaConfig reads them under the class lock. */
public final class FeatureGuard {
    public static final HashSet<String> keys = new HashSet<>();
}
