package com.bralerix.plugin.keyboard;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.ikeyboard.theme.pink.rgb.heart.R;

import com.android.inputmethod.keyboard.KeyboardId;
import com.android.inputmethod.keyboard.ProximityInfo;

import org.xmlpull.v1.XmlPullParser;

import sticker2.KeyData;

import java.util.ArrayList;

/**
 * A keyboard's keys laid out in a given size, read from a layout in res/xml: rows of keys, each key
 * with a code, a label or an icon, an optional hint and a relative width ("weight").
 */
public class KeyboardLayout {
    public final int width;
    public final int height;
    public final int layoutId;
    /** The form shown (shift state), which the suggestions follow. */
    public final KeyboardId id = new KeyboardId();
    public final ProximityInfo proximityInfo = new ProximityInfo();
    public final ArrayList<KeyItem> keys = new ArrayList<>();

    public static class KeyItem extends KeyData {
        public CharSequence hintLabel;
        public int iconId;
        public int x;
        public int y;
        public int width;
        public int height;

        public boolean contains(int px, int py) {
            return px >= x && px < x + width && py >= y && py < y + height;
        }
    }

    public KeyboardLayout(Context context, int width, int height) {
        this(context, R.xml.kbd_qwerty, width, height);
    }

    public KeyboardLayout(Context context, int layoutId, int width, int height) {
        this(context, layoutId, width, height, 0);
    }

    /**
     * With a split gap, each row is laid out in two halves with the gap in the middle; a key
     * across the middle is cut in two, one part at the inner end of each half.
     */
    public KeyboardLayout(Context context, int layoutId, int width, int height, int splitGap) {
        this.width = width;
        this.height = height;
        this.layoutId = layoutId;
        ArrayList<ArrayList<KeyItem>> rows = new ArrayList<>();
        ArrayList<ArrayList<Float>> weights = new ArrayList<>();
        try (XmlResourceParser parser = context.getResources().getXml(layoutId)) {
            for (int type = parser.getEventType(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
                if (type != XmlPullParser.START_TAG) {
                    continue;
                }
                if ("Row".equals(parser.getName())) {
                    rows.add(new ArrayList<>());
                    weights.add(new ArrayList<>());
                } else if ("Key".equals(parser.getName()) && !rows.isEmpty()) {
                    KeyItem key = new KeyItem();
                    key.label = parser.getAttributeValue(null, "label");
                    key.hintLabel = parser.getAttributeValue(null, "hint");
                    String code = parser.getAttributeValue(null, "code");
                    key.code = code != null ? Integer.parseInt(code)
                            : key.label != null ? key.label.codePointAt(0) : 0;
                    String icon = parser.getAttributeValue(null, "icon");
                    key.iconId = icon == null ? 0 : icon.startsWith("@")
                            ? parser.getAttributeResourceValue(null, "icon", 0) : Integer.parseInt(icon);
                    rows.get(rows.size() - 1).add(key);
                    String weight = parser.getAttributeValue(null, "weight");
                    weights.get(weights.size() - 1).add(weight != null ? Float.parseFloat(weight) : 1f);
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("bad keyboard layout " + layoutId, e);
        }
        // Rows share the height evenly; keys share their row's width by weight.
        int rowCount = rows.size();
        for (int r = 0; r < rowCount; r++) {
            ArrayList<KeyItem> row = rows.get(r);
            float total = 0;
            for (float w : weights.get(r)) {
                total += w;
            }
            int top = height * r / rowCount;
            int bottom = height * (r + 1) / rowCount;
            float before = 0;
            float keysWidth = width - splitGap;
            for (int k = 0; k < row.size(); k++) {
                KeyItem key = row.get(k);
                float after = before + weights.get(r).get(k);
                float left = keysWidth * before / total;
                float right = keysWidth * after / total;
                if (splitGap > 0 && before * 2 < total && after * 2 > total) {
                    KeyItem part = new KeyItem();
                    part.code = key.code;
                    part.label = key.label;
                    part.hintLabel = key.hintLabel;
                    part.iconId = key.iconId;
                    place(key, left, keysWidth / 2, top, bottom);
                    keys.add(key);
                    key = part;
                    place(key, keysWidth / 2 + splitGap, right + splitGap, top, bottom);
                } else {
                    int shift = splitGap > 0 && before * 2 >= total ? splitGap : 0;
                    place(key, left + shift, right + shift, top, bottom);
                }
                before = after;
                keys.add(key);
            }
        }
    }

    private static void place(KeyItem key, float left, float right, int top, int bottom) {
        key.x = Math.round(left);
        key.y = top;
        key.width = Math.round(right) - key.x;
        key.height = bottom - top;
    }

    /** The key under a point, or null. */
    public KeyItem keyAt(int x, int y) {
        for (KeyItem key : keys) {
            if (key.contains(x, y)) {
                return key;
            }
        }
        return null;
    }
}
