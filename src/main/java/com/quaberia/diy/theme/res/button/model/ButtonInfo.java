/*
 * Holds one keyboard button style as strings, where each key slot is either a color that
 * Color.parseColor accepts or a path to an image file. Two built-in presets, flat and normal, are
 * parsed from embedded JSON when the class is initialised, and DEFAULT is the same object as the
 * flat preset. Instances come from a JSON string with default fallbacks, from a style directory
 * whose data file is resolved against that directory, from a copy, from a Parcel, or empty for the
 * JSON mapper. The copy constructor, clone, toJSONObject and the Parcel code carry the eleven
 * style fields but not icon, iconBackgroundColor or downloadUrl.
 */
package com.quaberia.diy.theme.res.button.model;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.ad.FileChecks;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 包含按键相关信息
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class ButtonInfo implements Parcelable {
    /**
     * isFlat and isNormal compare the id with these values, and the preset JSON strings embed them
     * as their id.
     */
    public static final String FLAT_ID = "0";

    public static final String NORMAL_ID = "1";

    public static final String EMPTY = "";

    /**
     * Json 字符串，按钮样式的默认值
     */
    //@formatter:off
    private static final String FLAT_JSON_STRING = "{\n" +
            "  \"id\": \""+FLAT_ID+"\",\n" +
            "  \"key_normal\": \"#00FFFFFF\",\n" +
            "  \"key_press\": \"#33333333\",\n" +
            "  \"function_key_normal\": \"#30000000\",\n" +
            "  \"function_key_press\": \"#77000000\",\n" +
            "  \"space_key_normal\": \"#30000000\",\n" +
            "  \"space_key_press\": \"#77000000\",\n" +
            "  \"preview\": \"#564A6F\",\n" +
            "  \"more_keyboard_background\": \"#564A6F\",\n" +
            "  \"more_key_press\": \"#40FFFFFF\",\n" +
            "  \"gesture_line_color\": \"#FF00B8C0\"\n" +
            "}\n"+
            "\n" ;

    /**
     * Both preset strings are compile-time constants, so they are already set when the static
     * NORMAL and FLAT instances below are built.
     */
    private static final String NORMAL_JSON_STRING = "{\n" +
            "  \"id\": \""+NORMAL_ID+"\",\n" +
            "  \"key_normal\": \"#30000000\",\n" +
            "  \"key_press\": \"#30564A6F\",\n" +
            "  \"function_key_normal\": \"#00FFFFFF\",\n" +
            "  \"function_key_press\": \"#33333333\",\n" +
            "  \"space_key_normal\": \"#30000000\",\n" +
            "  \"space_key_press\": \"#30564A6F\",\n" +
            "  \"preview\": \"#564A6F\",\n" +
            "  \"more_keyboard_background\": \"#564A6F\",\n" +
            "  \"more_key_press\": \"#40FFFFFF\",\n" +
            "  \"gesture_line_color\": \"#FF00B8C0\"\n" +
            "}\n";
    //@formatter:on

    private static final ButtonInfo NORMAL = new ButtonInfo(1);

    /**
     * The private int constructor maps 0 to the flat JSON and any other value to the normal JSON.
     */
    private static final ButtonInfo FLAT = new ButtonInfo(0);

    /**
     * DEFAULT must stay declared after FLAT, because static fields are initialised in textual
     * order and an earlier DEFAULT would be null. The String and File constructors read their
     * fallbacks from it.
     */
    private static final ButtonInfo DEFAULT = FLAT;

    public static final String PLACEHOLDER_ID = "placeholder_id";

    /**
     * The JSON key names shared by the annotations, toJSONObject and the String and File
     * constructors. The private constructor prevents instantiation.
     */
    public static class Key {
        public static final String ID = "id";

        public static final String KEY_NORMAL = "key_normal";
        public static final String KEY_PRESS = "key_press";
        public static final String FUNCTION_KEY_NORMAL = "function_key_normal";
        public static final String FUNCTION_KEY_PRESS = "function_key_press";
        public static final String SPACE_KEY_NORMAL = "space_key_normal";
        public static final String SPACE_KEY_PRESS = "space_key_press";
        public static final String PREVIEW = "preview";
        public static final String MORE_KEYBOARD_BACKGROUND = "more_keyboard_background";
        public static final String MORE_KEY_PRESS = "more_key_press";
        public static final String GESTURE_LINE_COLOR = "gesture_line_color";

        public static final String ICON = "icon";
        public static final String ICON_BACKGROUND_COLOR = "icon_bg_color";
        public static final String DOWNLOAD_URL = "download_url";

        private Key() {
        }
    }

    @JsonField(name = Key.ID)
    public String id;

    // Key值查看ButtonInfo.Key

    @JsonField(name = Key.KEY_NORMAL)
    public String keyNormal;

    @JsonField(name = Key.KEY_PRESS)
    public String keyPress;

    @JsonField(name = Key.FUNCTION_KEY_NORMAL)
    public String functionKeyNormal;

    @JsonField(name = Key.FUNCTION_KEY_PRESS)
    public String functionKeyPress;

    @JsonField(name = Key.SPACE_KEY_NORMAL)
    public String spaceKeyNormal;

    @JsonField(name = Key.SPACE_KEY_PRESS)
    public String spaceKeyPress;

    @JsonField(name = Key.PREVIEW)
    public String preview;

    @JsonField(name = Key.MORE_KEYBOARD_BACKGROUND)
    public String moreKeyboardBackground;

    @JsonField(name = Key.MORE_KEY_PRESS)
    public String moreKeyPress;

    @JsonField(name = Key.GESTURE_LINE_COLOR)
    public String gestureLineColor;

    /**
     * The icon fields and download URL are filled only by the JSON mapper or by direct assignment;
     * none of this class's constructors set them.
     */
    @JsonField(name = Key.ICON)
    public String icon;

    @JsonField(name = Key.ICON_BACKGROUND_COLOR)
    public String iconBackgroundColor;

    @JsonField(name = Key.DOWNLOAD_URL)
    public String downloadUrl;

    public boolean isFlat() {
        return FLAT_ID.equals(id);
    }

    public boolean isNormal() {
        return NORMAL_ID.equals(id);
    }

    /**
     * A null or empty id matches neither preset and gives false. An id read from a style directory
     * without an id key is therefore not old style.
     */
    public boolean isOldStyle() {
        return isFlat() || isNormal();
    }

    /**
     * Each getter returns a fresh copy, so a caller that changes the result cannot change the
     * shared static presets.
     */
    public static ButtonInfo getDefault() {
        return DEFAULT.clone();
    }

    public static ButtonInfo getFlat() {
        return FLAT.clone();
    }

    public static ButtonInfo getNormal() {
        return NORMAL.clone();
    }

    @Override
    public ButtonInfo clone() {
        return new ButtonInfo(this);
    }

    public JSONObject toJSONObject() {
        // On Android, putting a null value removes the key, so null fields are left out of the
        // result. The three icon and download fields are never written here.
        JSONObject json = new JSONObject();
        try {
            json.put(Key.ID, id);
            json.put(Key.KEY_NORMAL, keyNormal);
            json.put(Key.KEY_PRESS, keyPress);
            json.put(Key.FUNCTION_KEY_NORMAL, functionKeyNormal);
            json.put(Key.FUNCTION_KEY_PRESS, functionKeyPress);
            json.put(Key.SPACE_KEY_NORMAL, spaceKeyNormal);
            json.put(Key.SPACE_KEY_PRESS, spaceKeyPress);
            json.put(Key.PREVIEW, preview);
            json.put(Key.MORE_KEYBOARD_BACKGROUND, moreKeyboardBackground);
            json.put(Key.MORE_KEY_PRESS, moreKeyPress);
            json.put(Key.GESTURE_LINE_COLOR, gestureLineColor);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    @Override
    public String toString() {
        return "ButtonInfo{" +
                "id='" + id + '\'' +
                ", keyNormal='" + keyNormal + '\'' +
                ", keyPress='" + keyPress + '\'' +
                ", functionKeyNormal='" + functionKeyNormal + '\'' +
                ", functionKeyPress='" + functionKeyPress + '\'' +
                ", spaceKeyNormal='" + spaceKeyNormal + '\'' +
                ", spaceKeyPress='" + spaceKeyPress + '\'' +
                ", preview='" + preview + '\'' +
                ", moreKeyboardBackground='" + moreKeyboardBackground + '\'' +
                ", moreKeyPress='" + moreKeyPress + '\'' +
                ", gestureLineColor='" + gestureLineColor + '\'' +
                '}';
    }

    /**
     * Reads button info from a json string, missing keys take the default values.
     */
    public ButtonInfo(String json) {
        // If the text is not valid JSON, the JSONObject constructor throws before any assignment.
        // Every field then stays null, and the error is only printed. A present key is used as
        // found; only an absent key falls back to the flat preset's value.
        try {
            JSONObject jsonObject = new JSONObject(json);
            id = jsonObject.optString(Key.ID, DEFAULT.id);
            keyNormal = jsonObject.optString(Key.KEY_NORMAL, DEFAULT.keyNormal);
            keyPress = jsonObject.optString(Key.KEY_PRESS, DEFAULT.keyPress);
            functionKeyNormal = jsonObject.optString(Key.FUNCTION_KEY_NORMAL,
                    DEFAULT.functionKeyNormal);
            functionKeyPress = jsonObject.optString(Key.FUNCTION_KEY_PRESS,
                    DEFAULT.functionKeyPress);
            spaceKeyNormal = jsonObject.optString(Key.SPACE_KEY_NORMAL, DEFAULT.spaceKeyNormal);
            spaceKeyPress = jsonObject.optString(Key.SPACE_KEY_PRESS, DEFAULT.spaceKeyPress);
            preview = jsonObject.optString(Key.PREVIEW, DEFAULT.preview);
            moreKeyboardBackground = jsonObject.optString(Key.MORE_KEYBOARD_BACKGROUND,
                    DEFAULT.moreKeyboardBackground);
            moreKeyPress = jsonObject.optString(Key.MORE_KEY_PRESS, DEFAULT.moreKeyPress);
            gestureLineColor = jsonObject.optString(Key.GESTURE_LINE_COLOR, DEFAULT.gestureLineColor);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private ButtonInfo(int type) {
        // optString without a fallback gives an empty string for a missing key. The embedded
        // strings list all eleven style keys, so every field is filled.
        String jsonString = type == 0 ? FLAT_JSON_STRING : NORMAL_JSON_STRING;

        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            id = jsonObject.optString(Key.ID);
            keyNormal = jsonObject.optString(Key.KEY_NORMAL);
            keyPress = jsonObject.optString(Key.KEY_PRESS);
            functionKeyNormal = jsonObject.optString(Key.FUNCTION_KEY_NORMAL);
            functionKeyPress = jsonObject.optString(Key.FUNCTION_KEY_PRESS);
            spaceKeyNormal = jsonObject.optString(Key.SPACE_KEY_NORMAL);
            spaceKeyPress = jsonObject.optString(Key.SPACE_KEY_PRESS);
            preview = jsonObject.optString(Key.PREVIEW);
            moreKeyboardBackground = jsonObject.optString(Key.MORE_KEYBOARD_BACKGROUND);
            moreKeyPress = jsonObject.optString(Key.MORE_KEY_PRESS);
            gestureLineColor = jsonObject.optString(Key.GESTURE_LINE_COLOR);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Read button info from json and check is it exists before read if key is path of image.
     */
    public ButtonInfo(File file) throws JSONException {
        // The argument is a directory, and the style JSON is read from a file named data inside
        // it. Empty or missing text makes this constructor throw instead of building a partial
        // object.
        String json = FileChecks.readText(new File(file, "data"));
        if (TextUtils.isEmpty(json)) {
            throw new JSONException("JSON is empty");
        }
        JSONObject jsonObject = new JSONObject(json);
        final String buttonPath = file.getAbsolutePath();
        String key;

        // Unlike the other keys, a missing id becomes an empty string and not the default id.
        id = jsonObject.optString(Key.ID, EMPTY);

        key = jsonObject.optString(Key.KEY_NORMAL, DEFAULT.keyNormal);
        // A color is kept as it is, and anything else is treated as a file name inside the
        // directory. For example, key_normal "bg.png" in directory /x/btn becomes /x/btn/bg.png. A
        // missing key yields the default color, which is kept unchanged.
        keyNormal = isColor(key) ? EMPTY : buttonPath + "/";
        keyNormal += key;
        // A path whose file does not exist is replaced by the default value, so the field ends up
        // as a color or as a path that existed at load time. The seven slots below follow the same
        // three steps.
        if (!isColor(keyNormal) && !new File(keyNormal).exists()) {
            keyNormal = DEFAULT.keyNormal;
        }

        key = jsonObject.optString(Key.KEY_PRESS, DEFAULT.keyPress);
        keyPress = isColor(key) ? EMPTY : buttonPath + "/";
        keyPress += key;
        if (!isColor(keyPress) && !new File(keyPress).exists()) {
            keyPress = DEFAULT.keyPress;
        }

        key = jsonObject.optString(Key.FUNCTION_KEY_NORMAL, DEFAULT.functionKeyNormal);
        functionKeyNormal = isColor(key) ? EMPTY : buttonPath + "/";
        functionKeyNormal += key;
        if (!isColor(functionKeyNormal) && !new File(functionKeyNormal).exists()) {
            functionKeyNormal = DEFAULT.functionKeyNormal;
        }

        key = jsonObject.optString(Key.FUNCTION_KEY_PRESS, DEFAULT.functionKeyPress);
        functionKeyPress = isColor(key) ? EMPTY : buttonPath + "/";
        functionKeyPress += key;
        if (!isColor(functionKeyPress) && !new File(functionKeyPress).exists()) {
            functionKeyPress = DEFAULT.functionKeyPress;
        }

        key = jsonObject.optString(Key.SPACE_KEY_NORMAL, DEFAULT.spaceKeyNormal);
        spaceKeyNormal = isColor(key) ? EMPTY : buttonPath + "/";
        spaceKeyNormal += key;
        if (!isColor(spaceKeyNormal) && !new File(spaceKeyNormal).exists()) {
            spaceKeyNormal = DEFAULT.spaceKeyNormal;
        }

        key = jsonObject.optString(Key.SPACE_KEY_PRESS, DEFAULT.spaceKeyPress);
        spaceKeyPress = isColor(key) ? EMPTY : buttonPath + "/";
        spaceKeyPress += key;
        if (!isColor(spaceKeyPress) && !new File(spaceKeyPress).exists()) {
            spaceKeyPress = DEFAULT.spaceKeyPress;
        }

        key = jsonObject.optString(Key.PREVIEW, DEFAULT.preview);
        preview = isColor(key) ? EMPTY : buttonPath + "/";
        preview += key;
        if (!isColor(preview) && !new File(preview).exists()) {
            preview = DEFAULT.preview;
        }

        key = jsonObject.optString(Key.MORE_KEYBOARD_BACKGROUND, DEFAULT.moreKeyboardBackground);
        moreKeyboardBackground = isColor(key) ? EMPTY : buttonPath + "/";
        moreKeyboardBackground += key;
        if (!isColor(moreKeyboardBackground) && !new File(moreKeyboardBackground).exists()) {
            moreKeyboardBackground = DEFAULT.moreKeyboardBackground;
        }

        key = jsonObject.optString(Key.MORE_KEY_PRESS, DEFAULT.moreKeyPress);
        moreKeyPress = isColor(key) ? EMPTY : buttonPath + "/";
        moreKeyPress += key;
        if (!isColor(moreKeyPress) && !new File(moreKeyPress).exists()) {
            moreKeyPress = DEFAULT.moreKeyPress;
        }

        // The gesture line color is taken as given, without the color check or the path prefix.
        gestureLineColor = jsonObject.optString(Key.GESTURE_LINE_COLOR, DEFAULT.gestureLineColor);
    }

    /**
     * Copies references of the eleven style fields only; icon, iconBackgroundColor and downloadUrl
     * stay null in the copy.
     */
    public ButtonInfo(ButtonInfo another) {
        id = another.id;
        keyNormal = another.keyNormal;
        keyPress = another.keyPress;
        functionKeyNormal = another.functionKeyNormal;
        functionKeyPress = another.functionKeyPress;
        spaceKeyNormal = another.spaceKeyNormal;
        spaceKeyPress = another.spaceKeyPress;
        preview = another.preview;
        moreKeyboardBackground = another.moreKeyboardBackground;
        moreKeyPress = another.moreKeyPress;
        gestureLineColor = another.gestureLineColor;
    }

    /**
     * Any exception counts as not a color, including the one from null or an unparseable string.
     * Color.parseColor accepts #RRGGBB, #AARRGGBB and a set of color names.
     */
    private boolean isColor(String value) {
        try {
            Color.parseColor(value);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor exactly,
        // because Parcel fields are positional.
        dest.writeString(id);
        dest.writeString(keyNormal);
        dest.writeString(keyPress);
        dest.writeString(functionKeyNormal);
        dest.writeString(functionKeyPress);
        dest.writeString(spaceKeyNormal);
        dest.writeString(spaceKeyPress);
        dest.writeString(preview);
        dest.writeString(moreKeyboardBackground);
        dest.writeString(moreKeyPress);
        dest.writeString(gestureLineColor);
    }

    /**
     * Android looks up this public static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<ButtonInfo> CREATOR = new Parcelable.Creator<ButtonInfo>() {
        @Override
        public ButtonInfo createFromParcel(Parcel source) {
            return new ButtonInfo(source);
        }

        @Override
        public ButtonInfo[] newArray(int size) {
            return new ButtonInfo[size];
        }
    };

    /**
     * Reads the eleven strings in the same order that writeToParcel wrote them.
     */
    public ButtonInfo(Parcel in) {
        id = in.readString();
        keyNormal = in.readString();
        keyPress = in.readString();
        functionKeyNormal = in.readString();
        functionKeyPress = in.readString();
        spaceKeyNormal = in.readString();
        spaceKeyPress = in.readString();
        preview = in.readString();
        moreKeyboardBackground = in.readString();
        moreKeyPress = in.readString();
        gestureLineColor = in.readString();
    }

    /**
     * Used by the JSON mapper's parse, which creates an empty instance and then fills its fields
     * one by one.
     */
    public ButtonInfo() {
    }
}
