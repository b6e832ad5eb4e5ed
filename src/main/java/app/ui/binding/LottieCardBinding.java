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

/**
 * Binds a CardView holding two icons, a Lottie animation, a progress bar, three text views and a
 * divider. Every field is final.
 */
public final class LottieCardBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;
    @NonNull
    public final AppCompatImageView iconOne;
    @NonNull
    public final AppCompatImageView iconTwo;
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView footerText;
    @NonNull
    public final View divider;

    /**
     * divider is typed as a plain View and comes second in the argument list, though it is
     * declared last among the fields. Positional callers must follow this order.
     */
    public LottieCardBinding(@NonNull CardView rootView, @NonNull View divider, @NonNull AppCompatImageView iconOne,
            @NonNull AppCompatImageView iconTwo, @NonNull LottieAnimationView animationView,
            @NonNull ProgressBar progressBar, @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView footerText) {
        this.rootView = rootView;
        this.divider = divider;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.animationView = animationView;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LottieCardBinding bind(@NonNull View rootView) {
        return new LottieCardBinding((CardView) rootView,
                BindingViews.find(rootView, R.id.divider),
                BindingViews.find(rootView, R.id.iconOne),
                BindingViews.find(rootView, R.id.iconTwo),
                BindingViews.find(rootView, R.id.animationView),
                BindingViews.find(rootView, R.id.progress_bar),
                BindingViews.find(rootView, R.id.titleText),
                BindingViews.find(rootView, R.id.subtitleText),
                BindingViews.find(rootView, R.id.footerText));
    }
}
