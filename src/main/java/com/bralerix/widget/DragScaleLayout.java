package com.bralerix.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.inputmethod.latin.LatinIME;
import com.ikeyboard.theme.pink.rgb.heart.R;

import keyboard.menu.AppUtils;

/**
 * The size frame laid over the keyboard: dragging its handle up or down makes the keys taller or
 * shorter (70% to 130% of the default height, kept under "keyboard_size_setting"); the listener
 * hears of each change.
 */
public class DragScaleLayout extends RelativeLayout {
    public interface OnScaleViewEventListener {
        void onScale(int scaleMode);
    }

    public static final int MIN_PERCENT = 70;
    public static final int MAX_PERCENT = 130;

    public OnScaleViewEventListener listener;
    public LatinIME latinIme;
    public final TextView handle;
    public int compatMarginTop;
    private float downY;
    private int downPercent;

    public DragScaleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable frame = new GradientDrawable();
        frame.setColor(0x33000000);
        frame.setStroke(Math.round(2 * getResources().getDisplayMetrics().density), Color.WHITE);
        setBackground(frame);
        handle = new TextView(context);
        handle.setText(R.string.edit_tool_bar_size);
        handle.setTextColor(Color.BLACK);
        handle.setGravity(Gravity.CENTER);
        handle.setBackgroundColor(Color.WHITE);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, getExtraHeight());
        params.addRule(CENTER_HORIZONTAL);
        addView(handle, params);
    }

    public void setLatinIme(LatinIME ime) {
        latinIme = ime;
    }

    public void setOnScaleViewEventListener(OnScaleViewEventListener listener) {
        this.listener = listener;
    }

    public void setCompateMargTop(int top) {
        compatMarginTop = top;
    }

    /** The handle's height, above the keys. */
    public int getExtraHeight() {
        return Math.round(32 * getResources().getDisplayMetrics().density);
    }

    public int getKeyboardWidth() {
        return getWidth() > 0 ? getWidth() : AppUtils.getScreenWidth();
    }

    public int getKeyboardLeftMargin() {
        return ((MarginLayoutParams) getLayoutParams()).leftMargin;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getRawY();
                downPercent = percent();
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float defaultHeight = getResources().getDimension(R.dimen.keyboardHeight);
                int percent = Math.round(downPercent + (downY - event.getRawY()) * 100 / defaultHeight);
                percent = Math.max(MIN_PERCENT, Math.min(MAX_PERCENT, percent));
                if (percent != percent()) {
                    PreferenceManager.getDefaultSharedPreferences(getContext()).edit()
                            .putInt("keyboard_size_setting", percent).apply();
                    if (listener != null) {
                        listener.onScale(0);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    private int percent() {
        return PreferenceManager.getDefaultSharedPreferences(getContext()).getInt("keyboard_size_setting", 100);
    }
}
