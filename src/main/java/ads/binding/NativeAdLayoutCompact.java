package ads.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import androidx.viewbinding.ViewBinding;

/**
 * Binds the views of one native ad layout. Every field is final and is assigned only in the
 * constructor, so a binding never points at other views later.
 */
public final class NativeAdLayoutCompact implements ViewBinding {
    @NonNull
    public final NativeAdView nativeAdView;

    @NonNull
    public final NativeAdView nativeAdContainer;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView bodyText;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final MediaView mediaView;

    @NonNull
    public final AppCompatTextView callToActionText;

    /**
     * Arguments are positional, and three share the text view type. A swapped order still
     * compiles. Nothing here checks for null.
     */
    public NativeAdLayoutCompact(
            @NonNull NativeAdView nativeAdView,
            @NonNull NativeAdView nativeAdContainer,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView bodyText,
            @NonNull AppCompatImageView iconImage,
            @NonNull MediaView mediaView,
            @NonNull AppCompatTextView callToActionText
    ) {
        this.nativeAdView = nativeAdView;
        this.nativeAdContainer = nativeAdContainer;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.iconImage = iconImage;
        this.mediaView = mediaView;
        this.callToActionText = callToActionText;
    }

    /**
     * The root is nativeAdView, never nativeAdContainer, though both share a type.
     */
    @NonNull
    @Override
    public View getRoot() {
        return nativeAdView;
    }
}
