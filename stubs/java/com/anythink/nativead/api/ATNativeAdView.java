/* Stand-in for TopOn (com.anythink): ads are not served here, see standin.ads.StandInAds. */
package com.anythink.nativead.api;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ATNativeAdView extends FrameLayout {
    private Runnable onShown;

    public ATNativeAdView(Context context) {
        super(context);
    }

    public ATNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ATNativeAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Runs once, when this view (with an ad prepared in it) is first on screen. */
    void whenShown(Runnable r) {
        onShown = r;
        if (isAttachedToWindow()) shown();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        shown();
    }

    private void shown() {
        Runnable r = onShown;
        onShown = null;
        if (r != null) r.run();
    }

    public void destory() {
        onShown = null;
        removeAllViews();
    }
}
