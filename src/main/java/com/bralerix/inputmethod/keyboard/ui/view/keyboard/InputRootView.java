package com.bralerix.inputmethod.keyboard.ui.view.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ikeyboard.theme.pink.rgb.heart.R;

import app.gravity.GravitySensorController;
import app.theme.background.ThemeBackgroundView;
import app.theme2.BaseTheme;
import app.theme2.ThemeManager;
import keyboard.menu.AppUtils;
import viewholder.ViewHolderHelper;

/**
 * The input method's window (layout kika_root_view): the theme's keyboard background under the
 * keyboard area, and the containers that hold the panels. The keyboard, secondary and back
 * containers share the keyboard area; the extra container sits above it, and the pop and float
 * containers lie over everything.
 */
public final class InputRootView extends RelativeLayout {
    public ViewGroup keyboardContainer;
    public ViewGroup secondaryContainer;
    public ViewGroup extraContainer;
    public ViewGroup popContainer;
    public ViewGroup floatContainer;
    public ViewGroup backContainer;
    /** The bars shown above the keys, and the panels shown instead of them. */
    public ViewGroup optionsContainer;
    public ViewGroup fallbackContainer;
    public RelativeLayout keyboardArea;
    public ThemeBackgroundView themeBackground;
    public ViewHolderHelper backgroundHelper;
    public GravitySensorController gravityController;
    /** The theme draws over the whole window (a parallax theme), or shows the camera. */
    public boolean isFullscreen;
    public boolean isCameraTheme;

    public InputRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        keyboardArea = findViewById(R.id.keyboard_area);
        keyboardContainer = findViewById(R.id.keyboard_container);
        secondaryContainer = findViewById(R.id.secondary_container);
        backContainer = findViewById(R.id.back_container);
        extraContainer = findViewById(R.id.extra_container);
        popContainer = findViewById(R.id.pop_container);
        floatContainer = findViewById(R.id.float_container);
        optionsContainer = extraContainer;
        fallbackContainer = backContainer;

        BaseTheme theme = ThemeManager.getInstance().getCurrentTheme();
        isFullscreen = theme != null && theme.getParallaxImage() != null;
        isCameraTheme = theme != null && theme.hasSoundEffects();
        themeBackground = new ThemeBackgroundView();
        backgroundHelper = new ViewHolderHelper(keyboardArea);
        backgroundHelper.addHolder(0, themeBackground);
        backgroundHelper.bindAll(null);
    }

    /**
     * The keyboard area takes the keyboard's height, the strip over the keys (as BoardPanel and the
     * boards shown in their place are sized), so the window takes its own height.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        keyboardArea.getLayoutParams().height = AppUtils.getBoardHeight();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /** The view that draws the theme's keyboard background. */
    public View getBackgroundView() {
        return themeBackground.getBackgroundView();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (gravityController != null) {
            gravityController.stopSensors();
        }
    }
}
