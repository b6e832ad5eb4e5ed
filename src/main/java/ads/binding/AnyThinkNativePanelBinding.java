package ads.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.anythink.nativead.api.ATNativeImageView;
import com.anythink.nativead.api.ATNativeView;

/**
 * Holds the views of the AnyThink native panel layout. adView is the root, and containerLayout is
 * not.
 */
public final class AnyThinkNativePanelBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ATNativeView adView;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final AppCompatTextView callToActionView;
    @NonNull
    public final RelativeLayout containerLayout;
    @NonNull
    public final AppCompatTextView descriptionView;
    @NonNull
    public final ATNativeImageView iconView;
    @NonNull
    public final FrameLayout mediaContainer;
    @NonNull
    public final ATNativeView mediaView;
    @NonNull
    public final AppCompatTextView titleView;

    /**
     * The argument order differs from the field order. adView and mediaView share a type, so
     * swapping them still compiles and changes the root.
     */
    public AnyThinkNativePanelBinding(@NonNull ATNativeView adView, @NonNull RelativeLayout containerLayout, @NonNull ATNativeView mediaView, @NonNull ATNativeImageView iconView, @NonNull FrameLayout mediaContainer, @NonNull AppCompatTextView titleView, @NonNull AppCompatTextView descriptionView, @NonNull CardView cardView, @NonNull AppCompatTextView callToActionView) {
        this.adView = adView;
        this.containerLayout = containerLayout;
        this.mediaView = mediaView;
        this.iconView = iconView;
        this.mediaContainer = mediaContainer;
        this.titleView = titleView;
        this.descriptionView = descriptionView;
        this.cardView = cardView;
        this.callToActionView = callToActionView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.adView;
    }
}
