/*
 * Supplies the keyboard's typeface: the current theme's font comes first, then a class-wide static
 * fallback. It also starts FontCenter by checking the application context and app key, and sets up
 * the shared FontRepository that FontInfo.updateStatus reads. setFontFolder sets the FontConfig
 * folder paths.
 */
package com.bralerix.font;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import com.android.billingclient.api.l0_2;
import com.bralerix.data.model.font.FontInfo;
import com.bralerix.model.CustomTheme2;
import com.bralerix.modularization.Theme;

import com.zalrara.kikaguide.moduleBussiness.theme.model.ThemeUtils;

import app.theme2.BaseTheme;
import app.theme2.ThemeManager;

import java.util.Objects;

import fontcenter.FontCenter;

import fontstore.FontConfig;
import fontstore.FontRepository;

import theme.CustomThemeAttributes;

public class Font extends com.bralerix.modularization.Font {

    private static final String TAG = "Font";
    /**
     * Splitting on commas yields four font names.
     */
    public static final String[] FONTS = "Fassil,MidoRound,GalaxyTextStd,Joker".split(",");
    /**
     * Static, so it is shared across every instance that getRealInstance returns; this class only
     * reads it.
     */
    private static Typeface mFontType = null;

    public Font() {
    }

    @Override
    public void init(){
    }

    @Override
    public Typeface getFontType(Context context) {
        Typeface fontType = getThemeFontType(context);
        if (fontType != null) {
            return fontType;
        }
        else if (mFontType != null) {
            // In font mode 2, a cached face equal to Typeface.DEFAULT is passed through l0_2.e
            // instead of being returned as it is.
            if (ThemeManager.Companion.instance.getFontMode() == 2 &&
                    mFontType.equals(Typeface.DEFAULT)) {
                fontType = l0_2.e(mFontType);
                return fontType;
            }
            return mFontType;
        }
        return null;
    }

    @Override
    public Typeface getThemeFontType(Context context) {
        BaseTheme theme = ThemeManager.Companion.instance.currentTheme;
        // A type-3 theme must be a CustomThemeAttributes, or the cast below throws
        // ClassCastException.
        boolean supportTheme2 = (theme != null && theme.type == 3);
        if (supportTheme2) {
            CustomTheme2 ct2 = ((CustomThemeAttributes) theme).theme;
            // Versions 1 and 3 or higher use the embedded FontInfo; version 2 and any value below
            // 1 fall through to the Theme module.
            if(ct2.version == 1 || ct2.version >= 3) {
                FontInfo fontInfo = ct2.font;
                if(fontInfo != null){
                    return fontInfo.getTypeface(context);
                }
            }
        }
        if (Theme.isSupport() && Theme.getInstance().getThemeFontType() != null) {
            return Theme.getInstance().getThemeFontType();
        }
        return null;
    }

    @Override
    public void initFontCenter(String appKey, Context applicationContext) {
        if (applicationContext == null) {
            FontCenter.initialized = false;
            Log.e("YiziyunSDK",
                    "FontCenter.initFontCenter exception, applicationContext parameter error");
        } else {
            // The key must be 10 to 32 characters inclusive, so a 9-character key fails and a
            // 32-character key passes.
            int length = appKey != null ? appKey.length() : 0;
            if (appKey == null || length < 10 || length > 32) {
                // A failed check leaves appContext and repository as they were, clearing only the
                // initialized flag.
                FontCenter.initialized = false;
                Log.e("YiziyunSDK", "FontCenter.initFontCenter exception, appKey parameter error");
            } else {
                FontCenter.appContext = applicationContext;
                FontCenter.initialized = true;
                // Each successful call replaces the shared repository with a new one.
                FontCenter.repository = new FontRepository(FontCenter.appContext);
            }
        }
    }

    @Override
    public void setFontFolder(String fontFolder) {
        Objects.requireNonNull(FontCenter.getInstance());
        // A trailing slash is added, so "/data/fonts" becomes "/data/fonts/";
        // FontCenter.getInstance must be non-null or this throws first.
        FontConfig.fontFolder = fontFolder + "/";
        FontConfig.cacheFolder = ThemeUtils.concat(fontFolder, "/cache/");
        String folder = FontConfig.fontFolder;
    }

    /**
     * Creates a new instance on every call, not a singleton.
     */
    public static Font getRealInstance() {
        return new Font();
    }
}
