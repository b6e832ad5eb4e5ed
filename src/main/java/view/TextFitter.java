/*
 * Width helpers for fitting text. scaleToWidth and measureWidth work out how far a TextView's text
 * must shrink horizontally to fit. fitsInWidth tries a horizontal scale of 0.9 and then a smaller
 * one inside the language_on_spacebar_horizontal_margin on each side. splitIntoUnits gathers the
 * last characters of a string into emoji segments.
 */
package view;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.TextView;

import textutil.TextMeasurer;

import com.ikeyboard.theme.pink.rgb.heart.R;

import appcontext.AppContextHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import emoji.EmojiData;
import app.service.ServiceManager2;
import app.service.ServiceType;

public final class TextFitter {

    public static float scaleToWidth(TextView textView, int width) {
        // The scale is reset to 1 first so that an earlier shrink doesn't lower the measurement.
        // The returned factor is not applied to the paint: text 125 wide in a width of 100 gives
        // 0.8.
        textView.getPaint().setTextScaleX(1.0f);
        int textWidth = measureWidth(textView.getText(), textView.getPaint());
        if (textWidth > width) {
            return ((float) width) / ((float) textWidth);
        }
        return 1.0f;
    }

    public static int measureWidth(CharSequence charSequence, TextPaint textPaint) {
        if (TextUtils.isEmpty(charSequence)) {
            return 0;
        }
        // Adding 0.5 before rounding pushes results up: both 10.0 and 10.2 give 11.
        return Math.round((textPaint.measureText(charSequence.toString()) + 0.5f));
    }

    /**
     * Leaves the paint at the last scale tried, 0.9 or 0.9 times the computed factor.
     */
    public static boolean fitsInWidth(int width, String text, Paint paint) {
        Context context = AppContextHolder.getInstance().getContext();
        int space = (int) context.getResources().getDimension(R.dimen.language_on_spacebar_horizontal_margin);
        int adjustedWidth = width - (2 * space);
        paint.setTextScaleX(0.9f);
        float originalWidth = TextMeasurer.measureText(text, paint);
        // This first check uses the full width, not the adjusted one. With width 300 and a margin
        // of 20, text that measures 290 at scale 0.9 passes here.
        if (originalWidth < width) {
            return true;
        }

        float scaleFactor = adjustedWidth / originalWidth;
        // A text measuring 325 needs 260/325 = 0.8, the smallest factor accepted.
        if (scaleFactor < 0.8f) {
            return false;
        }

        paint.setTextScaleX(0.9f * scaleFactor);
        // The text is measured again at the new scale and must fit in the adjusted width. With an
        // adjusted width of 260 and text measuring 310, the factor is about 0.84 and the scale
        // becomes about 0.76.
        return Math.round(TextMeasurer.measureText(text, paint)) <= adjustedWidth;
    }

    public static void splitIntoUnits(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }

        // Only the last 14 characters are kept, so a 20-character string keeps indexes 6 to 19.
        if (text.length() > 14) {
            text = text.substring(text.length() - 14);
        }

        EmojiData emojiData = (EmojiData) ServiceManager2.getService(ServiceType.SERVICE_EMOJI);
        Objects.requireNonNull(emojiData);
        List<EmojiData.EmojiSegment> segments;
        if (TextUtils.isEmpty(text)) {
            segments = null;
        } else {
            ArrayList<EmojiData.EmojiSegment> units = new ArrayList<>();
            // Only the first character starts a segment, and each later one is appended to it. The
            // list ends with one segment holding the whole trimmed text.
            for (int i = 0; i < text.length(); i++) {
                if (units.size() > 0) {
                    int lastIndex = units.size() - 1;
                    EmojiData.EmojiSegment segment = units.get(lastIndex);
                    segment.text = segment.text + text.substring(i, i + 1);
                    units.set(lastIndex, segment);
                } else {
                    EmojiData.EmojiSegment segment = new EmojiData.EmojiSegment();
                    segment.text = text.substring(i, i + 1);
                    units.add(segment);
                }
            }
            segments = units;
        }

        if (segments != null && segments.size() > 0) {
            Objects.requireNonNull(segments.get(segments.size() - 1));
        }
    }
}
