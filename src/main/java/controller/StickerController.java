package controller;

/**
 * Sticker suggestions while typing. It runs while a sticker source is set up (instance); suppress
 * holds them back while the sticker panel is open, and refresh starts them again for a new field.
 */
public final class StickerController {
    public static StickerController instance;

    public boolean suppress;

    public void refresh() {
        suppress = false;
    }
}
