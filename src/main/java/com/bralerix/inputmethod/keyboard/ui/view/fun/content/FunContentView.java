package com.bralerix.inputmethod.keyboard.ui.view.fun.content;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.bralerix.inputmethod.keyboard.views.ErrorView;
import com.ikeyboard.theme.pink.rgb.heart.R;

/**
 * A page of the fun panel (one bottom tab): from res/layout/fun_content_view, the category tabs and
 * their pager (contentLayout), shown once loaded, with the loading and error views over them. A
 * page that brings its own layout (stickers) starts empty.
 */
public final class FunContentView extends FrameLayout {
    public View loadingView;
    public View contentLayout;
    public ErrorView errorView;
    /** Whether the loading, content and error views are there (the layout was inflated). */
    public boolean initialized;

    public FunContentView(Context context) {
        super(context);
    }

    public FunContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        loadingView = findViewById(R.id.fun_loading_view);
        contentLayout = findViewById(R.id.fun_content_layout);
        errorView = findViewById(R.id.fun_error_view);
        initialized = loadingView != null && contentLayout != null && errorView != null;
    }

    public void showLoading() {
        if (!initialized) {
            return;
        }
        loadingView.setVisibility(VISIBLE);
        contentLayout.setVisibility(INVISIBLE);
        errorView.setVisibility(GONE);
    }
}
