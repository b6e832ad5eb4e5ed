/*
 * Inflates or binds card_progress and keeps the card, progress bar, three text views and ad
 * container as fields. inflate passes the new tree to bind, which casts the root to
 * ConstraintLayout and resolves the six children by id through BindingViews.find.
 */
package app.ui.binding;

import ads.binding.BindingViews;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import com.ikeyboard.theme.pink.rgb.heart.R;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import com.bralerix.plugin.ad.AdContainerView;

/**
 * Binds the puzzle wallpaper's set sheet: a card with a progress bar, the three set options (wallpaper,
 * lock screen, both) and a banner container inside a ConstraintLayout root. Each reference is fixed at construction.
 */
public final class CardProgressBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final CardView cardView;
    /**
     * Bound from R.id.progress_bar, not from an id matching the field name.
     */
    @NonNull
    public final ProgressBar progressBar;
    /**
     * Bound from R.id.setAsWallpaperTV. Field names here differ from the layout ids, so trace a
     * view by the id used in bind, not by the field name.
     */
    @NonNull
    public final AppCompatTextView titleText;
    /**
     * Bound from R.id.setAsLockscreenTV.
     */
    @NonNull
    public final AppCompatTextView subtitleText;
    /**
     * Bound from R.id.setAsBothTV.
     */
    @NonNull
    public final AppCompatTextView footerText;
    @NonNull
    public final AdContainerView adContainer;

    /**
     * The three text parameters share a type, so their position is the only thing tying each id to
     * its field.
     */
    public CardProgressBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
            @NonNull ProgressBar progressBar, @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView footerText,
            @NonNull AdContainerView adContainer) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.adContainer = adContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CardProgressBinding bind(@NonNull View rootView) {
        return new CardProgressBinding((ConstraintLayout) rootView,
                BindingViews.find(rootView, R.id.cardView),
                BindingViews.find(rootView, R.id.progress_bar),
                BindingViews.find(rootView, R.id.setAsWallpaperTV),
                BindingViews.find(rootView, R.id.setAsLockscreenTV),
                BindingViews.find(rootView, R.id.setAsBothTV),
                BindingViews.find(rootView, R.id.adContainer));
    }

    /**
     * attachToParent true requires a non-null parent, since the root is added with addView before
     * bind.
     */
    @NonNull
    public static CardProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.card_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
