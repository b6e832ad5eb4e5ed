/* Stand-in for TopOn (com.anythink): ads are not served here, see standin.ads.StandInAds. */
package com.anythink.nativead.api;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ATNativeAdView extends FrameLayout {
    private final standin.ads.StandInAds.FirstShow firstShow = new standin.ads.StandInAds.FirstShow();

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
        firstShow.set(this, r);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        firstShow.run();
    }

    public void destory() {
        firstShow.set(this, null);
        removeAllViews();
    }
}
