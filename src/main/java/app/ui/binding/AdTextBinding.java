package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bralerix.plugin.ad.AdContainerView;

/**
 * Binding for a ConstraintLayout root with an ad container and four texts. Every field is final
 * and set once.
 */
public final class AdTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AdContainerView adContainer;

    @NonNull
    public final AppCompatTextView textView;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView priceText;

    @NonNull
    public final AppCompatTextView footerText;


    /**
     * The four AppCompatTextView arguments share a type. Swapping any of them compiles but binds
     * the wrong view.
     */
    public AdTextBinding(@NonNull ConstraintLayout rootView, @NonNull AdContainerView adContainer, @NonNull AppCompatTextView textView, @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView priceText, @NonNull AppCompatTextView footerText) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.textView = textView;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }


}
