/*
 * Stand-in for the font SDK's repository: the fonts on this device are the font files in the
 * font folder (or in the folder a source names).
 */
package fontstore;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.font.FontItem;

public final class FontRepository {
    public final Context context;

    public FontRepository(Context context) {
        this.context = context;
    }

    public List<FontItem> getFonts(String source) {
        List<FontItem> fonts = new ArrayList<>();
        String folder = source != null ? source : FontConfig.fontFolder;
        File[] files = folder == null ? null : new File(folder).listFiles();
        if (files == null) {
            return fonts;
        }
        for (File file : files) {
            String name = file.getName();
            if (file.isFile() && (name.endsWith(".ttf") || name.endsWith(".otf"))) {
                FontItem item = new FontItem();
                item.fontKey = name.substring(0, name.length() - 4);
                item.fontId = item.fontKey;
                item.fontName = item.fontKey;
                item.enLocalPath = file.getAbsolutePath();
                fonts.add(item);
            }
        }
        return fonts;
    }
}
