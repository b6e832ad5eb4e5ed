/*
 * Stand-in for the font SDK's downloader: the shared instance and its registered listeners.
 */
package fontdownload;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class FontDownloader {
    public static volatile FontDownloader instance;
    public final List<FontCallback> callbacks = new ArrayList<>();
    public final Context context;

    public FontDownloader(Context context) {
        this.context = context;
    }
}
