package player;

/** The playback speed and pitch of a player (1.0 each is normal). */
public final class PlaybackParams implements PlayerBundleable {
    public static final String KEY_SPEED = "speed";
    public static final String KEY_PITCH = "pitch";

    public final float speed;
    public final float pitch;

    public PlaybackParams(float speed, float pitch) {
        this.speed = speed;
        this.pitch = pitch;
    }
}
