/* Stand-in for TopOn (com.anythink): ads are not served here, see standin.ads.StandInAds. */
package com.anythink.nativead.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

import standin.ads.StandInAds;

/** The content of a stand-in native ad: a title, a body, an icon, a main image and a call to action. */
public class ATNativeMaterial {
    public String getTitle() { return StandInAds.TITLE; }
    public String getDescriptionText() { return StandInAds.BODY; }
    public String getCallToActionText() { return StandInAds.CALL_TO_ACTION; }
    public String getIconImageUrl() { return StandInAds.ICON_URL; }
    public String getMainImageUrl() { return StandInAds.IMAGE_URL; }
    public int getMainImageWidth() { return 1200; }
    public int getMainImageHeight() { return 628; }
    public List<String> getImageUrlList() { return Collections.singletonList(StandInAds.IMAGE_URL); }
    public String getAdChoiceIconUrl() { return null; }
    public Bitmap getAdLogo() { return null; }
    public View getAdLogoView() { return null; }
    public String getAdFrom() { return StandInAds.NETWORK_NAME; }

    /** The SDK's own icon view; the stand-in has none, so the layout shows the icon url. */
    public View getAdIconView() { return null; }

    /** The SDK's own media view; the stand-in has none, so the layout shows the main image url. */
    public View getAdMediaView(Object... args) { return null; }
}
