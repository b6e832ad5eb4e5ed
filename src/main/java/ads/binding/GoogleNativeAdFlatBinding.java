/*
 * Gives typed, final access to the children of one inflated Google native ad view tree. bind casts
 * the root, resolves each child once and hands them to the constructor, which only stores them;
 * getRoot returns that root.
 */
package ads.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.ikeyboard.theme.pink.rgb.heart.R;

/**
 * Holds the views of layout admob_native_banner_style_210; its root, NativeAdView, is the view with id adView.
 */
public final class GoogleNativeAdFlatBinding implements ViewBinding {
    /**
     * When built by bind, this field and adView refer to the same object.
     */
    @NonNull
    private final NativeAdView rootView;

    @NonNull
    public final NativeAdView adView;

    @NonNull
    public final AppCompatTextView bodyTV;

    @NonNull
    public final AppCompatTextView ctaTV;

    @NonNull
    public final AppCompatImageView iconIV;

    @NonNull
    public final AppCompatTextView titleTV;

    public GoogleNativeAdFlatBinding(@NonNull NativeAdView rootView, @NonNull NativeAdView adView, @NonNull AppCompatTextView bodyTV, @NonNull AppCompatTextView ctaTV, @NonNull AppCompatImageView iconIV, @NonNull AppCompatTextView titleTV) {
        this.rootView = rootView;
        this.adView = adView;
        this.bodyTV = bodyTV;
        this.ctaTV = ctaTV;
        this.iconIV = iconIV;
        this.titleTV = titleTV;
    }

    /**
     * Narrows the View return type to NativeAdView, so callers need no cast.
     */
    @Override
    @NonNull
    public NativeAdView getRoot() {
        return rootView;
    }

    /**
     * Finds the views by id in a view inflated from admob_native_banner_style_210; a missing one throws.
     */
    @NonNull
    public static GoogleNativeAdFlatBinding bind(@NonNull View rootView) {
        // Arguments are evaluated left to right, so a root that is not a NativeAdView throws
        // ClassCastException before any lookup. bodyTV, ctaTV and titleTV share one type, so keep
        // this order in step with the constructor or views are silently swapped.
        return new GoogleNativeAdFlatBinding((NativeAdView) rootView,
                (NativeAdView) rootView,
                BindingViews.find(rootView, R.id.bodyTV),
                BindingViews.find(rootView, R.id.ctaTV),
                BindingViews.find(rootView, R.id.iconIV),
                BindingViews.find(rootView, R.id.titleTV));
    }
}
