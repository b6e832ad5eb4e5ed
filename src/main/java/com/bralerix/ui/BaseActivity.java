package com.bralerix.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the screens that set their own content view: a page name for tracking, an optional title, and a hook
 * ({@link #openRating()}) run once the content is in place.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public String getPageName() {
        return getClass().getSimpleName();
    }

    /** The title shown for this page, or null to keep the default. */
    public String getPageTitle() {
        return null;
    }

    /** The root of the page's content, or null. */
    public View getRootLayout() {
        return null;
    }

    /** Shows [dialog] (none when null). */
    public void showDialog(Dialog dialog) {
        if (dialog != null) {
            dialog.show();
        }
    }

    /** Runs [task] on the main thread after [delayMillis]. */
    public void postDelayed(Runnable task, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(task, delayMillis);
    }

    /** Runs after the content is in place. */
    public void openRating() {
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        String title = getPageTitle();
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        openRating();
    }
}
