package com.bralerix.inputmethod.keyboard.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ikeyboard.theme.pink.rgb.heart.R;

/**
 * What a fun page shows instead of its items: that nothing is there, or that loading failed (tap to
 * try again).
 */
public final class ErrorView extends LinearLayout {
    /** Tries the failed load again. */
    public interface OnRetryListener {
        void onRetry(ErrorView errorView);
    }

    /** A sticker page's error view tells its page to load again. */
    public interface RetryListener {
        void onErrorViewRetry(ErrorView errorView);
    }

    public final ImageView imageView;
    public final TextView textView;

    public ErrorView(Context context) {
        this(context, null);
    }

    public ErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        imageView = new ImageView(context);
        addView(imageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setColor(int color) {
        textView.setTextColor(color);
    }

    /** Loading failed: a tap tries again. */
    public void showError(OnRetryListener listener) {
        imageView.setImageDrawable(null);
        textView.setText(R.string.fun_error_retry);
        setOnClickListener(listener == null ? null : v -> listener.onRetry(this));
    }

    /** Loading failed, nothing to tap. */
    public void showError() {
        showError(null);
    }

    public void showRetry(RetryListener listener) {
        showError(listener::onErrorViewRetry);
    }

    public void showEmpty() {
        showEmptyContent(0, R.string.fun_error_empty, null);
    }

    /** Nothing to show: the picture and the message given; a listener makes it tappable. */
    public void showEmptyContent(int imageRes, int messageRes, OnRetryListener listener) {
        if (imageRes != 0) {
            imageView.setImageResource(imageRes);
        } else {
            imageView.setImageDrawable(null);
        }
        textView.setText(messageRes);
        setOnClickListener(listener == null ? null : v -> listener.onRetry(this));
    }
}
