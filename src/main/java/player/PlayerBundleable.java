package player;

/** Player state that is written to and read back from a Bundle. */
public interface PlayerBundleable {
    /** Reads one back from a Bundle. */
    interface Creator {
        PlayerBundleable createFromBundle(android.os.Bundle bundle);
    }
}
