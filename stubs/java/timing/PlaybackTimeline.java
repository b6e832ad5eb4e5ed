// Stand-in for a media player's timeline internals (library internals renamed in the merged callbacks): TimeMapper maps
// a time of one timeline onto another.
package timing;

public final class PlaybackTimeline {
    public interface TimeMapper {
        long mapTime(long time);
    }

    private PlaybackTimeline() {
    }
}
