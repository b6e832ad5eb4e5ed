package onedt;

/** A parsed "onedt" value of the config: its id and how often it is refreshed (-1 unknown). */
public final class OneDtResult {
    public final long period;
    public final String id;

    public OneDtResult(long period, String id) {
        this.period = period;
        this.id = id;
    }
}
