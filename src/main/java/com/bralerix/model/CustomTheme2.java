package com.bralerix.model;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bralerix.data.model.font.FontInfo;
import com.quaberia.diy.theme.res.button.model.ButtonInfo;
import com.quaberia.diy.theme.res.effect.ButtonEffectItem;
import com.zalrara.kikaguide.moduleBussiness.sound.model.Sound;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

import app.ad.BitmapFileWriter;
import app.ad.FileChecks;

/**
 * A keyboard theme the user made in the DIY creator: background picture (original, processed and
 * the preview of the whole keyboard), key style (ButtonInfo; border style 0 flat with dividers, 1
 * keys only, 2 keys, function keys and space bar), colours, font, key-press sound and effect. The
 * keyboard reads it through theme.CustomThemeAttributes; it is saved as JSON.
 */
public class CustomTheme2 implements Parcelable, Comparable<CustomTheme2> {
    public static final int STYLE_FLAT = 0;
    public static final int STYLE_NORMAL = 1;
    public static final int STYLE_CUSTOM = 2;
    private static final String DIRECTORY = "custom_theme";

    public int type = 1;
    public int version = 4;
    public long timeStamp;
    public int textColor = Color.WHITE;
    public int hintLabelColor = BitmapFileWriter.withAlpha(102, Color.WHITE);
    public int textAlpha = 255;
    public int gestureLineColor = 0xFF00B8C0;
    public int dividerColor = Color.WHITE;
    public int keyBorderOpacity = 255;
    public int popupBackgroundColor = 0xFF564A6F;
    public int backgroundColor = 0xFF2B2D3A;
    public int backgroundColorBrightness;
    public int brightness;
    public float blur;
    public float fontSize = 1f;
    public boolean isSaved;
    public String previewImagePath;
    public String backgroundImagePath;
    public String originalImagePath;
    public String downloadUrl = "";
    public FontInfo font;
    public Sound sound;
    public ButtonInfo buttonInfo = ButtonInfo.getDefault();
    public ButtonEffectItem buttonEffect;
    private int keyBorderStyle = STYLE_FLAT;

    public static CustomTheme2 createDefaultTheme() {
        CustomTheme2 theme = new CustomTheme2();
        theme.timeStamp = System.currentTimeMillis();
        return theme;
    }

    public Sound getSound() {
        return sound;
    }

    public ButtonInfo getButtonInfo() {
        return buttonInfo;
    }

    public ButtonEffectItem getButtonEffect() {
        return buttonEffect;
    }

    public void setButtonEffect(ButtonEffectItem buttonEffect) {
        this.buttonEffect = buttonEffect;
    }

    public int getKeyBorderStyle() {
        return keyBorderStyle;
    }

    public void setKeyBorderStyle(int style, ButtonInfo info) {
        keyBorderStyle = style;
        buttonInfo = info != null ? info : ButtonInfo.getDefault();
    }

    public int getDividerColor() {
        return dividerColor;
    }

    public boolean isFlatResource() {
        return keyBorderStyle == STYLE_FLAT;
    }

    public boolean hasDefaultButtonStyle() {
        return keyBorderStyle == STYLE_FLAT && (buttonInfo == null || buttonInfo.isFlat());
    }

    public void setDefaultButtonStyle() {
        keyBorderOpacity = 255;
        setKeyBorderStyle(STYLE_FLAT, ButtonInfo.getDefault());
    }

    public boolean hasDefaultFontStyle() {
        return font == null || font.hasDefaultFont();
    }

    public void setDefaultFontStyle() {
        font = null;
    }

    public boolean hasDefaultButtonEffectStyle() {
        return buttonEffect == null || buttonEffect.getType() == 0;
    }

    public void setDefaultButtonEffectStyle() {
        buttonEffect = null;
    }

    public void setDefaultSoundStyle() {
        sound = null;
    }

    /**
     * The picked picture: a content or file URI as text, or a plain file path.
     */
    public Uri getOriginalBackgroundUri() {
        if (TextUtils.isEmpty(originalImagePath)) {
            return null;
        }
        Uri uri = Uri.parse(originalImagePath);
        return uri.getScheme() == null ? Uri.fromFile(new File(originalImagePath)) : uri;
    }

    public File getPreviewFile(Context context) {
        return new File(FileChecks.getDirectory(context, DIRECTORY), "preview_" + timeStamp + ".jpg");
    }

    public File getOriginalBackgroundFile(Context context) {
        return new File(FileChecks.getDirectory(context, DIRECTORY), "original_" + timeStamp + ".jpg");
    }

    public File getBackgroundFile(Context context) {
        return new File(FileChecks.getDirectory(context, DIRECTORY), "background_" + timeStamp + ".jpg");
    }

    // region Drawables the keyboard and the preview draw

    public Drawable createKeyBackground(Context context) {
        return createStateDrawable(context, buttonInfo.keyNormal, buttonInfo.keyPress, true);
    }

    public Drawable createFunctionKeyBackground(Context context) {
        return createStateDrawable(context, buttonInfo.functionKeyNormal, buttonInfo.functionKeyPress, true);
    }

    public Drawable createSpaceKeyBackground(Context context) {
        return createStateDrawable(context, buttonInfo.spaceKeyNormal, buttonInfo.spaceKeyPress, true);
    }

    public Drawable createMoreKeyBackground(Context context) {
        return createStateDrawable(context, "#00000000", buttonInfo.moreKeyPress, false);
    }

    public Drawable createMoreKeyboardContainerBg(Context context) {
        Drawable drawable = createDrawable(context, buttonInfo.moreKeyboardBackground, false);
        return drawable != null ? drawable : roundRect(context, popupBackgroundColor);
    }

    public Drawable createPopupDrawable(Context context) {
        return roundRect(context, popupBackgroundColor);
    }

    public Drawable createKeyboardBackground(Context context) {
        if (!TextUtils.isEmpty(backgroundImagePath)) {
            Bitmap bitmap = BitmapFactory.decodeFile(backgroundImagePath);
            if (bitmap != null) {
                return new BitmapDrawable(context.getResources(), bitmap);
            }
        }
        return new ColorDrawable(backgroundColor);
    }

    public ColorStateList createTextColorDrawable() {
        return ColorStateList.valueOf(BitmapFileWriter.withAlpha(textAlpha, textColor));
    }

    /**
     * An icon of the keyboard tinted with the text colour.
     */
    public Drawable getCustomColorIconBitmap(int resId) {
        Context context = appcontext.AppContextHolder.getInstance().getContext();
        Bitmap bitmap = BitmapFileWriter.createTintedBitmap(context.getResources(), resId, textColor);
        return bitmap == null ? null : new BitmapDrawable(context.getResources(), bitmap);
    }

    private Drawable createStateDrawable(Context context, String normal, String pressed, boolean keyAlpha) {
        Drawable normalDrawable = createDrawable(context, normal, true);
        Drawable pressedDrawable = createDrawable(context, pressed, true);
        StateListDrawable drawable = new StateListDrawable();
        if (pressedDrawable != null) {
            drawable.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
        }
        drawable.addState(new int[]{}, normalDrawable != null ? normalDrawable : new ColorDrawable(0));
        if (keyAlpha) {
            drawable.setAlpha(keyBorderOpacity);
        }
        return drawable;
    }

    /**
     * A ButtonInfo value is a colour ("#RRGGBB" or "#AARRGGBB") or the path of a picture of the
     * button package.
     */
    private Drawable createDrawable(Context context, String value, boolean rounded) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        try {
            int color = Color.parseColor(value);
            return rounded ? roundRect(context, color) : new ColorDrawable(color);
        } catch (IllegalArgumentException notColor) {
            Bitmap bitmap = new File(value).isFile() ? BitmapFactory.decodeFile(value) : null;
            return bitmap == null ? null : new BitmapDrawable(context.getResources(), bitmap);
        }
    }

    private static Drawable roundRect(Context context, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(6 * context.getResources().getDisplayMetrics().density);
        return drawable;
    }

    // endregion

    // region JSON (the saved form) and Parcel (the same JSON)

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("type", type);
        json.put("version", version);
        json.put("timeStamp", timeStamp);
        json.put("textColor", textColor);
        json.put("hintLabelColor", hintLabelColor);
        json.put("textAlpha", textAlpha);
        json.put("gestureLineColor", gestureLineColor);
        json.put("dividerColor", dividerColor);
        json.put("keyBorderOpacity", keyBorderOpacity);
        json.put("keyBorderStyle", keyBorderStyle);
        json.put("popupBackgroundColor", popupBackgroundColor);
        json.put("backgroundColor", backgroundColor);
        json.put("brightness", brightness);
        json.put("blur", blur);
        json.put("fontSize", fontSize);
        json.put("isSaved", isSaved);
        json.putOpt("previewImagePath", previewImagePath);
        json.putOpt("backgroundImagePath", backgroundImagePath);
        json.putOpt("originalImagePath", originalImagePath);
        json.putOpt("downloadUrl", downloadUrl);
        if (font != null) {
            json.putOpt("font", font.toJSON());
        }
        if (buttonInfo != null) {
            json.put("buttonInfo", buttonInfo.toJSONObject());
        }
        if (sound != null) {
            JSONObject s = new JSONObject();
            s.putOpt("key", sound.key);
            s.putOpt("name", sound.name);
            s.putOpt("title", sound.title);
            s.putOpt("pkgName", sound.pkgName);
            s.putOpt("icon", sound.icon);
            s.putOpt("preview", sound.preview);
            s.putOpt("download_url", sound.download_url);
            s.put("type", sound.type);
            json.put("sound", s);
        }
        if (buttonEffect != null) {
            JSONObject e = new JSONObject();
            e.put("key", buttonEffect.getKey());
            e.put("title", buttonEffect.getTitle());
            e.put("type", buttonEffect.getType());
            e.put("resourceUrl", buttonEffect.getResourceUrl());
            e.putOpt("thumbUrl", buttonEffect.getThumbUrl());
            e.putOpt("file", buttonEffect.filePath());
            json.put("buttonEffect", e);
        }
        return json;
    }

    public static CustomTheme2 fromJSON(JSONObject json) {
        if (json == null) {
            return null;
        }
        CustomTheme2 theme = new CustomTheme2();
        theme.type = json.optInt("type", theme.type);
        theme.version = json.optInt("version", theme.version);
        theme.timeStamp = json.optLong("timeStamp");
        theme.textColor = json.optInt("textColor", theme.textColor);
        theme.hintLabelColor = json.optInt("hintLabelColor", theme.hintLabelColor);
        theme.textAlpha = json.optInt("textAlpha", theme.textAlpha);
        theme.gestureLineColor = json.optInt("gestureLineColor", theme.gestureLineColor);
        theme.dividerColor = json.optInt("dividerColor", theme.dividerColor);
        theme.keyBorderOpacity = json.optInt("keyBorderOpacity", theme.keyBorderOpacity);
        theme.popupBackgroundColor = json.optInt("popupBackgroundColor", theme.popupBackgroundColor);
        theme.backgroundColor = json.optInt("backgroundColor", theme.backgroundColor);
        theme.brightness = json.optInt("brightness");
        theme.blur = (float) json.optDouble("blur", 0);
        theme.fontSize = (float) json.optDouble("fontSize", 1);
        theme.isSaved = json.optBoolean("isSaved");
        theme.previewImagePath = optString(json, "previewImagePath");
        theme.backgroundImagePath = optString(json, "backgroundImagePath");
        theme.originalImagePath = optString(json, "originalImagePath");
        theme.downloadUrl = json.optString("downloadUrl", "");
        JSONObject font = json.optJSONObject("font");
        if (font != null) {
            theme.font = FontInfo.fromJSON(font);
        }
        JSONObject buttonInfo = json.optJSONObject("buttonInfo");
        theme.setKeyBorderStyle(json.optInt("keyBorderStyle", STYLE_FLAT),
                buttonInfo == null ? null : new ButtonInfo(buttonInfo.toString()));
        JSONObject s = json.optJSONObject("sound");
        if (s != null) {
            Sound sound = new Sound();
            sound.key = optString(s, "key");
            sound.name = optString(s, "name");
            sound.title = optString(s, "title");
            sound.pkgName = optString(s, "pkgName");
            sound.icon = optString(s, "icon");
            sound.preview = optString(s, "preview");
            sound.download_url = optString(s, "download_url");
            sound.type = s.optInt("type");
            theme.sound = sound;
        }
        JSONObject e = json.optJSONObject("buttonEffect");
        if (e != null) {
            ButtonEffectItem effect = new ButtonEffectItem();
            effect.setKey(e.optString("key"));
            effect.setTitle(e.optString("title"));
            effect.setType(e.optInt("type"));
            effect.setResourceUrl(e.optString("resourceUrl"));
            effect.setThumbUrl(optString(e, "thumbUrl"));
            String file = optString(e, "file");
            effect.setFile(file == null ? null : new File(file));
            theme.buttonEffect = effect;
        }
        return theme;
    }

    private static String optString(JSONObject json, String name) {
        return json.isNull(name) ? null : json.optString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        try {
            dest.writeString(toJson().toString());
        } catch (JSONException e) {
            dest.writeString("{}");
        }
    }

    public static final Creator<CustomTheme2> CREATOR = new Creator<CustomTheme2>() {
        @Override
        public CustomTheme2 createFromParcel(Parcel source) {
            try {
                return fromJSON(new JSONObject(source.readString()));
            } catch (JSONException e) {
                return createDefaultTheme();
            }
        }

        @Override
        public CustomTheme2[] newArray(int size) {
            return new CustomTheme2[size];
        }
    };

    // endregion

    /**
     * The newest theme comes first.
     */
    @Override
    public int compareTo(@NonNull CustomTheme2 other) {
        return Long.compare(other.timeStamp, timeStamp);
    }
}
