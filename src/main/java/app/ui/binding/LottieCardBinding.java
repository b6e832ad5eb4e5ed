/*
 * Binds an existing CardView tree holding a content image, a failure image, a Lottie animation, a
 * progress bar, three text views and a cover view. There is no inflate, so callers inflate the
 * layout themselves and pass its root to bind. bind casts the root and fetches each child by id
 * through BindingViews.find in constructor order.
 */
package app.ui.binding;

import ads.binding.BindingViews;
import com.ikeyboard.theme.pink.rgb.heart.R;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;

public final class LottieCardBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;
    @NonNull
    public final AppCompatImageView ivContent;
    @NonNull
    public final AppCompatImageView ivFailed;
    @NonNull
    public final LottieAnimationView loadingGeneral;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final AppCompatTextView tvStatus;
    @NonNull
    public final AppCompatTextView tvProgressText;
    @NonNull
    public final AppCompatTextView tvCheckNow;
    /**
     * Typed as a plain View, so whatever view sits under R.id.bgContentCover binds without a type
     * check beyond View.
     */
    @NonNull
    public final View bgContentCover;

    /**
     * bgContentCover is the second argument even though it is declared last among the fields.
     * ivContent and ivFailed share a type, as do the three text views, so swaps within those
     * groups compile.
     */
    public LottieCardBinding(@NonNull CardView rootView, @NonNull View bgContentCover, @NonNull AppCompatImageView ivContent,
            @NonNull AppCompatImageView ivFailed, @NonNull LottieAnimationView loadingGeneral,
            @NonNull ProgressBar progressBar, @NonNull AppCompatTextView tvStatus,
            @NonNull AppCompatTextView tvProgressText, @NonNull AppCompatTextView tvCheckNow) {
        this.rootView = rootView;
        this.bgContentCover = bgContentCover;
        this.ivContent = ivContent;
        this.ivFailed = ivFailed;
        this.loadingGeneral = loadingGeneral;
        this.progressBar = progressBar;
        this.tvStatus = tvStatus;
        this.tvProgressText = tvProgressText;
        this.tvCheckNow = tvCheckNow;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LottieCardBinding bind(@NonNull View rootView) {
        // Throws ClassCastException before any lookup if rootView is not a CardView. After that,
        // lookups run bgContentCover first and tvCheckNow last.
        return new LottieCardBinding((CardView) rootView,
                BindingViews.find(rootView, R.id.bgContentCover),
                BindingViews.find(rootView, R.id.ivContent),
                BindingViews.find(rootView, R.id.ivFailed),
                BindingViews.find(rootView, R.id.loadingGeneral),
                BindingViews.find(rootView, R.id.progressBar),
                BindingViews.find(rootView, R.id.tvStatus),
                BindingViews.find(rootView, R.id.tvProgressText),
                BindingViews.find(rootView, R.id.tvCheckNow));
    }
}
