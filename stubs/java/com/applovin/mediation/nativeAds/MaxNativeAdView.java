/* Stand-in for AppLovin MAX (com.applovin): ads are not served here, see standin.ads.StandInAds. */
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import standin.ads.StandInAds;

/** Inflates the binder's layout; a loaded ad fills its title, body, icon, media and call to action. */
public class MaxNativeAdView extends FrameLayout {
    private final MaxNativeAdViewBinder binder;
    private final StandInAds.FirstShow firstShow = new StandInAds.FirstShow();

    public MaxNativeAdView(MaxNativeAdViewBinder binder, Context context) {
        super(context);
        this.binder = binder;
        if (binder.layoutResourceId != 0) {
            LayoutInflater.from(context).inflate(binder.layoutResourceId, this, true);
        }
    }

    private <T extends View> T find(int id) {
        return id == 0 ? null : findViewById(id);
    }

    public TextView getTitleTextView() { return find(binder.titleTextViewId); }
    public TextView getBodyTextView() { return find(binder.bodyTextViewId); }
    public TextView getAdvertiserTextView() { return find(binder.advertiserTextViewId); }
    public ImageView getIconImageView() { return find(binder.iconImageViewId); }
    public ViewGroup getMediaContentViewGroup() { return find(binder.mediaContentViewGroupId); }
    public ViewGroup getOptionsContentViewGroup() { return find(binder.optionsContentViewGroupId); }
    public View getCallToActionButton() { return find(binder.callToActionButtonId); }

    /** Fills the asset views with the stand-in content; a click on any of them runs onClick. */
    void render(Runnable onClick, Runnable onShown) {
        TextView title = getTitleTextView(), body = getBodyTextView(), advertiser = getAdvertiserTextView();
        if (title != null) title.setText(StandInAds.TITLE);
        if (body != null) body.setText(StandInAds.BODY);
        if (advertiser != null) advertiser.setText(StandInAds.NETWORK_NAME);
        ImageView icon = getIconImageView();
        if (icon != null) icon.setImageDrawable(StandInAds.icon());
        ViewGroup media = getMediaContentViewGroup();
        if (media != null) {
            media.removeAllViews();
            ImageView image = new ImageView(getContext());
            image.setImageDrawable(StandInAds.image());
            media.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        View cta = getCallToActionButton();
        if (cta instanceof TextView) ((TextView) cta).setText(StandInAds.CALL_TO_ACTION);
        for (View v : new View[]{title, body, icon, media, cta}) {
            if (v != null) v.setOnClickListener(StandInAds.clicks(onClick));
        }
        firstShow.set(this, onShown);
    }

    /** An SDK-internal step the app's merged code posts; nothing to do in the stand-in. */
    public static void c(MaxNativeAdView view) {
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        firstShow.run();
    }
}
