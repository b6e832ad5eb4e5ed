/*
 * Gives typed access to the views of one native ad banner layout. bind casts the passed view to
 * ATNativeView, fetches each child through BindingViews.find by its R.id, and hands them all to
 * the constructor, which keeps them in final fields. Because the root is passed twice, the private
 * rootView behind getRoot and the public adView field refer to one object.
 */
package ads.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import com.anythink.nativead.api.ATNativeImageView;
import com.anythink.nativead.api.ATNativeView;
import com.ikeyboard.theme.pink.rgb.heart.R;

/**
 * Holds the views of layout topon_native_banner_style_204; its root, ATNativeView, is the view with id adView.
 */
public final class AtNativeAdLayoutTall implements ViewBinding {
    /**
     * Same object as adView when the binding comes from bind.
     */
    @NonNull
    private final ATNativeView rootView;

    @NonNull
    public final RelativeLayout adContent;

    @NonNull
    public final ATNativeView adView;

    @NonNull
    public final ATNativeImageView atAdLogo;

    @NonNull
    public final FrameLayout atLogoContainer;

    @NonNull
    public final AppCompatTextView bodyTV;

    @NonNull
    public final AppCompatTextView ctaTV;

    @NonNull
    public final CardView iconContainer;

    @NonNull
    public final AppCompatTextView titleTV;

    public AtNativeAdLayoutTall(@NonNull ATNativeView rootView, @NonNull RelativeLayout adContent, @NonNull ATNativeView adView, @NonNull ATNativeImageView atAdLogo, @NonNull FrameLayout atLogoContainer, @NonNull AppCompatTextView bodyTV, @NonNull AppCompatTextView ctaTV, @NonNull CardView iconContainer, @NonNull AppCompatTextView titleTV) {
        this.rootView = rootView;
        this.adContent = adContent;
        this.adView = adView;
        this.atAdLogo = atAdLogo;
        this.atLogoContainer = atLogoContainer;
        this.bodyTV = bodyTV;
        this.ctaTV = ctaTV;
        this.iconContainer = iconContainer;
        this.titleTV = titleTV;
    }

    /**
     * Covariant override of the ViewBinding method, so callers get an ATNativeView without
     * casting.
     */
    @Override
    @NonNull
    public ATNativeView getRoot() {
        return rootView;
    }

    /**
     * Finds the views by id in a view inflated from topon_native_banner_style_204; a missing one throws.
     */
    @NonNull
    public static AtNativeAdLayoutTall bind(@NonNull View rootView) {
        // Arguments are evaluated left to right, so a root of the wrong type fails with
        // ClassCastException before any child lookup is made.
        return new AtNativeAdLayoutTall((ATNativeView) rootView,
                BindingViews.find(rootView, R.id.adContent),
                (ATNativeView) rootView,
                BindingViews.find(rootView, R.id.atAdLogo),
                BindingViews.find(rootView, R.id.atLogoContainer),
                BindingViews.find(rootView, R.id.bodyTV),
                BindingViews.find(rootView, R.id.ctaTV),
                BindingViews.find(rootView, R.id.iconContainer),
                BindingViews.find(rootView, R.id.titleTV));
    }
}
