package sticker2;

/** Told when a sticker page shows, to log it. */
public interface StickerTrackCallback {
    void onTrack();
}
