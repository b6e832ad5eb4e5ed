package com.bralerix.inputmethod.keyboard.ui.view.common;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

import app.theme2.ThemeManager;

/** A toolbar button drawn in the theme: the theme's background, and the icon in its text colour. */
public final class ThemeButton extends AppCompatImageButton {
    public ThemeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackground(null);
    }

    public void setThemeImage(String backgroundName, int imageResId) {
        Drawable background = backgroundName == null ? null : ThemeManager.getInstance().getDrawable(backgroundName);
        setBackground(background);
        setImageResource(imageResId);
        setColorFilter(ThemeManager.getInstance().getColor("colorSuggested", 0xFF000000), PorterDuff.Mode.SRC_IN);
    }
}
