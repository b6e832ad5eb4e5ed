package textutil;

import android.graphics.Paint;

/** The width of a text drawn with a paint. */
public final class TextMeasurer {
    private TextMeasurer() {
    }

    public static float measureText(String text, Paint paint) {
        return text == null ? 0f : paint.measureText(text);
    }
}
