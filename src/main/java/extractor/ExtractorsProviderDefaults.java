package extractor;

/** Shared values of the extractor providers. */
public final class ExtractorsProviderDefaults {
    /** Marks a provider call that was given a uri and headers. */
    public static final int MARKER = 1;

    private ExtractorsProviderDefaults() {
    }
}
