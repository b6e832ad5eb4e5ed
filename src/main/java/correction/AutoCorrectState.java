package correction;

/** Whether the last word was replaced by its correction. */
public final class AutoCorrectState {
    public static final AutoCorrectState INSTANCE = new AutoCorrectState();

    public boolean corrected;
}
