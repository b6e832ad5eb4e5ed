// Stand-in for a media player's time offset (library internals renamed in the merged callbacks): adjust shifts a time by
// the fixed offset between two timelines.
package timing;

public final class TimeOffset {
    private final long offset;

    public TimeOffset(long offset) {
        this.offset = offset;
    }

    public long adjust(long time) {
        return time + offset;
    }
}
