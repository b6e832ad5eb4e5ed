package ads.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.anythink.nativead.api.ATNativeImageView;
import com.anythink.nativead.api.ATNativeView;

import androidx.viewbinding.ViewBinding;

/**
 * Binds the views of one ATNativeView layout. All nine fields are final and are assigned only in
 * the constructor.
 */
public final class AtNativeAdLayoutSecondary implements ViewBinding {
    @NonNull
    public final ATNativeView nativeView;

    @NonNull
    public final RelativeLayout containerLayout;

    @NonNull
    public final ATNativeView secondaryNativeView;

    @NonNull
    public final ATNativeImageView iconImage;

    @NonNull
    public final FrameLayout mediaFrame;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView bodyText;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final AppCompatTextView callToActionText;

    /**
     * The order differs from the NativeAdView bindings: the icon and media frame come before the
     * title and body. Three text views and two ATNativeView share types, so a swap still compiles.
     * Nothing here checks for null.
     */
    public AtNativeAdLayoutSecondary(
            @NonNull ATNativeView nativeView,
            @NonNull RelativeLayout containerLayout,
            @NonNull ATNativeView secondaryNativeView,
            @NonNull ATNativeImageView iconImage,
            @NonNull FrameLayout mediaFrame,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView bodyText,
            @NonNull CardView cardView,
            @NonNull AppCompatTextView callToActionText
    ) {
        this.nativeView = nativeView;
        this.containerLayout = containerLayout;
        this.secondaryNativeView = secondaryNativeView;
        this.iconImage = iconImage;
        this.mediaFrame = mediaFrame;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.cardView = cardView;
        this.callToActionText = callToActionText;
    }

    /**
     * The root is nativeView, never secondaryNativeView.
     */
    @NonNull
    @Override
    public View getRoot() {
        return nativeView;
    }
}
