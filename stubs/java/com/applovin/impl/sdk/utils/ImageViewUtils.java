/* Stand-in for AppLovin SDK internals (com.applovin.impl.sdk.utils): AppLovin is not rebuilt here; only the members that the
 * app's merged code calls, each doing the least its caller needs. The stand-in SDK never creates these objects. */
package com.applovin.impl.sdk.utils;

/** Puts an image into an ImageView. */
public final class ImageViewUtils {
    private ImageViewUtils() {
    }

    public static void b(android.net.Uri uri, android.widget.ImageView view) {
        view.setImageURI(uri);
    }

    public static void c(android.widget.ImageView view, android.graphics.Bitmap bitmap) {
        view.setImageBitmap(bitmap);
    }
}
