package com.bralerix.modularization;

import config.BuildFlags;

import android.content.Context;
import android.graphics.Typeface;

import app.init2.Initializer;

public abstract class Font extends Initializer {
    private static volatile Font sInstance;

    /**
     * Lazily creates the single com.bralerix.font.Font on first call; the second check stops a thread
     * that waited on the lock from creating another instance.
     */
    public static Font getInstance() {
        if (sInstance == null) {
            synchronized (Font.class) {
                if (sInstance == null) {
                    sInstance = new com.bralerix.font.Font();
                }
            }
        }
        return sInstance;
    }

    public static boolean isSupport() {
        // the flag is read, but font support is always enabled
        int flag = BuildFlags.flags;
        return true;
    }

    public abstract Typeface getFontType(Context context);

    public abstract Typeface getThemeFontType(Context context);

    public abstract void initFontCenter(String path, Context context);

    public abstract void setFontFolder(String folder);
}
