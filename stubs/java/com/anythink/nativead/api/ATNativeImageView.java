/* Stand-in for TopOn (com.anythink): ads are not served here, see standin.ads.StandInAds. */
package com.anythink.nativead.api;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import standin.ads.StandInAds;

/** Shows an ad image: with no network here, an image url shows as the plain placeholder shape. */
public class ATNativeImageView extends ImageView {
    private String imageUrl;

    public ATNativeImageView(Context context) {
        super(context);
    }

    public ATNativeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ATNativeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setImage(String url) {
        imageUrl = url;
        setImageDrawable(url == null || url.isEmpty() ? null
                : StandInAds.ICON_URL.equals(url) ? StandInAds.icon() : StandInAds.image());
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
