package com.bralerix.model.keyboard;

import androidx.annotation.Keep;

/** A sticker of the online sticker search: its id, preview and images in two sizes. */
@Keep
public class OnlineStickerObject {
    public String id;
    public String preview;
    public Image small;
    public Image large;

    @Keep
    public static class Image {
        public String url;
        public int width;
        public int height;
    }
}
