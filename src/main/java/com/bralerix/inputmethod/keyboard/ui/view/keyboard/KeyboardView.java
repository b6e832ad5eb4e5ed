package com.bralerix.inputmethod.keyboard.ui.view.keyboard;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.android.inputmethod.latin.LatinIME;
import com.bralerix.modularization.ZalleRio;
import com.bralerix.plugin.keyboard.KeyboardLayout;

import app.service.ServiceManager2;
import app.service.ServiceType;
import app.sound2.KeyType;
import app.theme2.BaseTheme;
import audio.EventBusHolder;
import settings.SettingsService;

/**
 * The keys of the input method, drawn in the theme: each key's background (the theme's key
 * background in the key's state), then its icon or its label (in the applied cool font) and hint.
 * A key is pressed on touch down, with the key sound and vibration, and handed to the listener on
 * touch up. Popups of the keyboard (a permission request) show as its children, over the keys.
 */
public final class KeyboardView extends FrameLayout {
    public interface OnKeyListener {
        void onKey(KeyboardLayout.KeyItem key);
    }

    public OnKeyListener listener;
    public KeyboardLayout.KeyItem downKey;
    public KeyboardLayout keyboard;
    public BaseTheme keyboardTheme;
    public Drawable keyBackground;
    public ColorStateList keyTextColors;
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect textBounds = new Rect();
    private final float hintPadding;

    public KeyboardView(Context context) {
        super(context);
        setWillNotDraw(false);
        hintPadding = 4 * context.getResources().getDisplayMetrics().density;
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** The keyboard's height scale from the size setting (percent, 100 by default). */
    public static float sizeScale(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("keyboard_size_setting", 100) / 100f;
    }

    /** The key's label in the applied cool font (a one-letter label), as it is drawn and typed. */
    public static CharSequence shownLabel(KeyboardLayout.KeyItem key) {
        CharSequence label = key.label;
        if (label != null && label.length() == 1 && ZalleRio.isSupport()
                && !TextUtils.isEmpty(ZalleRio.getInstance().getZalleRioStyle())) {
            return ZalleRio.getInstance().getZalleRioCode(label.charAt(0), true);
        }
        return label;
    }

    public void setKeyboard(KeyboardLayout layout, BaseTheme theme) {
        keyboard = layout;
        keyboardTheme = theme;
        keyBackground = theme.findDrawable("keyBackground");
        keyTextColors = theme.findColorStateList("keyTextColor");
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (keyboard == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        setMeasuredDimension(keyboard.width, keyboard.height);
        measureChildren(MeasureSpec.makeMeasureSpec(keyboard.width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(keyboard.height, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (keyboard == null || keyboardTheme == null) {
            return;
        }
        for (KeyboardLayout.KeyItem key : keyboard.keys) {
            canvas.save();
            canvas.translate(key.x, key.y);
            Drawable background = keyboardTheme.getKeyBackground(key, keyBackground);
            if (background != null) {
                background.setState(key.getStateSet());
                background.setBounds(0, 0, key.width, key.height);
                background.draw(canvas);
            }
            Drawable icon = keyboardTheme.getKeyIcon(key);
            if (icon == null && key.iconId != 0) {
                icon = keyboardTheme.findDrawableById(key.iconId);
            }
            if (icon != null) {
                int size = Math.min(key.width, key.height) / 2;
                icon.setBounds((key.width - size) / 2, (key.height - size) / 2, (key.width + size) / 2, (key.height + size) / 2);
                icon.draw(canvas);
            } else if (!TextUtils.isEmpty(key.label)) {
                int color = keyTextColors != null ? keyTextColors.getColorForState(key.getStateSet(), 0xFFFFFFFF) : 0xFFFFFFFF;
                textPaint.setColor(key.code == 32 ? keyboardTheme.getResourceIdOrDefault("spacebarTextColor", color) : color);
                textPaint.setTypeface(Typeface.DEFAULT);
                textPaint.setTextSize(key.height * (key.label.length() > 1 ? 0.3f : 0.42f));
                textPaint.getTextBounds("M", 0, 1, textBounds);
                canvas.drawText(shownLabel(key).toString(), key.width / 2f, (key.height + textBounds.height()) / 2f, textPaint);
            }
            if (!TextUtils.isEmpty(key.hintLabel)) {
                textPaint.setColor(keyboardTheme.getResourceIdOrDefault("keyHintLetterColor", 0xFF888888));
                textPaint.setTextSize(key.height * 0.2f);
                canvas.drawText(key.hintLabel.toString(), key.width - hintPadding * 2, -textPaint.ascent() + hintPadding, textPaint);
            }
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (keyboard == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                release();
                downKey = keyboard.keyAt((int) event.getX(), (int) event.getY());
                if (downKey != null) {
                    downKey.pressed = true;
                    feedback(downKey.code);
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                KeyboardLayout.KeyItem key = downKey;
                release();
                if (key != null && listener != null) {
                    listener.onKey(key);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                release();
                return true;
            default:
                return true;
        }
    }

    /** A key press's sound for its kind of key, and the vibration when the setting is on. */
    private void feedback(int code) {
        EventBusHolder holder = EventBusHolder.getInstance();
        holder.playKey(code == 10 ? KeyType.Key_Enter : code == 32 ? KeyType.Key_Space
                : code == -5 ? KeyType.Key_Del : KeyType.Key_Normal);
        SettingsService settings = (SettingsService) ServiceManager2.getService(ServiceType.SERVICE_SETTING);
        if (settings.isVibrateOn()) {
            holder.vibrate(SettingsService.readVibrationDuration(settings.prefs, getResources()));
        }
    }

    private void release() {
        if (downKey != null) {
            downKey.pressed = false;
            downKey = null;
            invalidate();
        }
    }

    /** A popup is about to cover the keys: no key stays pressed under it. */
    public void prepareForPopup() {
        release();
    }

    /** Lays the keys out again, after a change of the layout mode. */
    public void refresh() {
        LatinIME ime = LatinIME.instance;
        if (ime != null) {
            ime.reloadKeyboard();
        }
    }
}
