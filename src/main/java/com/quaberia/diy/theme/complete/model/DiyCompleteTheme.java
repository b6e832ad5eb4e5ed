package com.quaberia.diy.theme.complete.model;

import android.graphics.Bitmap;

import com.bralerix.model.CustomTheme2;
import com.bralerix.plugin.track.TrackSpec;
import com.quaberia.diy.theme.create.model.TorraZoLockGroup;

/**
 * What the creator hands to the complete and part-save screens (through ObjectCache): the theme
 * being made, its background pictures, the locks of the chosen parts and where it came from.
 */
public class DiyCompleteTheme {
    private CustomTheme2 theme;
    private TrackSpec track;
    private Bitmap imageBitmap;
    private Bitmap adjustImageBitmap;
    private Bitmap defaultImageBitmap;
    private TorraZoLockGroup lockGroup;
    private boolean hasCustomBackground;
    private boolean currentTheme;
    private boolean aiTheme;
    private String buttonThumbUrl = "";
    /** The part types being saved, joined with commas ("0,2"). */
    private String unlockedTypes = "";

    public CustomTheme2 getTheme() {
        return theme;
    }

    public void setTheme(CustomTheme2 theme) {
        this.theme = theme;
    }

    public TrackSpec getTrack() {
        return track;
    }

    public void setTrack(TrackSpec track) {
        this.track = track;
    }

    public Bitmap getImageBitmap() {
        return imageBitmap;
    }

    public void setImageBitmap(Bitmap imageBitmap) {
        this.imageBitmap = imageBitmap;
    }

    public Bitmap getAdjustImageBitmap() {
        return adjustImageBitmap;
    }

    public void setAdjustImageBitmap(Bitmap adjustImageBitmap) {
        this.adjustImageBitmap = adjustImageBitmap;
    }

    public Bitmap getDefaultImageBitmap() {
        return defaultImageBitmap;
    }

    public void setDefaultImageBitmap(Bitmap defaultImageBitmap) {
        this.defaultImageBitmap = defaultImageBitmap;
    }

    /** A copy of the picture, for a screen that keeps it after this one has gone. */
    public Bitmap createImageBitmap() {
        return copy(imageBitmap);
    }

    public Bitmap createAdjustImageBitmap() {
        return copy(adjustImageBitmap);
    }

    private static Bitmap copy(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        return bitmap.copy(bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888, false);
    }

    public TorraZoLockGroup getLockGroup() {
        return lockGroup;
    }

    public void setLockGroup(TorraZoLockGroup lockGroup) {
        this.lockGroup = lockGroup;
    }

    public boolean getHasCustomBackground() {
        return hasCustomBackground;
    }

    public void setHasCustomBackground(boolean hasCustomBackground) {
        this.hasCustomBackground = hasCustomBackground;
    }

    public boolean isCurrentTheme() {
        return currentTheme;
    }

    public void setCurrentTheme(boolean currentTheme) {
        this.currentTheme = currentTheme;
    }

    public boolean isAiTheme() {
        return aiTheme;
    }

    public void setAiTheme(boolean aiTheme) {
        this.aiTheme = aiTheme;
    }

    public String getButtonThumbUrl() {
        return buttonThumbUrl;
    }

    public void setButtonThumbUrl(String buttonThumbUrl) {
        this.buttonThumbUrl = buttonThumbUrl;
    }

    public String getUnlockedTypes() {
        return unlockedTypes;
    }

    public void setUnlockedTypes(String unlockedTypes) {
        this.unlockedTypes = unlockedTypes;
    }
}
