/*
 * Binds the views of the activity_renva_tro layout: a ConstraintLayout root holding an app bar, a
 * toolbar, two Lottie animations, frames and text. inflate builds the tree with no parent and
 * hands it to bind. bind finds every child by id, wraps the statusBarBinding view in its own
 * ProgressTextBinding, and passes all of them to the constructor. Callers reach the nested views
 * through statusBarBinding, not through fields here.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import ads.binding.BindingViews;
import com.ikeyboard.theme.pink.rgb.heart.R;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.bralerix.ui.weiget.FakeStatusBarView;

public final class CollapsingHeaderBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;

    @NonNull public final FrameLayout headerFrame;
    @NonNull public final CardView avatarCard;
    @NonNull public final AppBarLayout appBar;
    @NonNull public final FrameLayout contentFrame;
    @NonNull public final FrameLayout overlayFrame;
    @NonNull public final LottieAnimationView primaryAnimation;
    @NonNull public final LottieAnimationView secondaryAnimation;
    @NonNull public final AppCompatImageView backIcon;
    /**
     * A nested binding, not a view. It covers the included layout whose root carries the id
     * statusBarBinding, and that layout's children are reached through it.
     */
    @NonNull public final ProgressTextBinding statusBarBinding;
    @NonNull public final FakeStatusBarView fakeStatusBar;
    @NonNull public final Toolbar toolbar;
    @NonNull public final AppCompatTextView titleText;
    @NonNull public final AppCompatTextView subtitleText;

    /**
     * Same-type neighbours can be swapped without a compile error, so keep the declared order.
     * These are headerFrame, contentFrame and overlayFrame, the two animations, and titleText and
     * subtitleText.
     */
    public CollapsingHeaderBinding(
        @NonNull ConstraintLayout root,
        @NonNull FrameLayout headerFrame,
        @NonNull CardView avatarCard,
        @NonNull AppBarLayout appBar,
        @NonNull FrameLayout contentFrame,
        @NonNull FrameLayout overlayFrame,
        @NonNull LottieAnimationView primaryAnimation,
        @NonNull LottieAnimationView secondaryAnimation,
        @NonNull AppCompatImageView backIcon,
        @NonNull ProgressTextBinding statusBarBinding,
        @NonNull FakeStatusBarView fakeStatusBar,
        @NonNull Toolbar toolbar,
        @NonNull AppCompatTextView titleText,
        @NonNull AppCompatTextView subtitleText
    ) {
        this.root = root;
        this.headerFrame = headerFrame;
        this.avatarCard = avatarCard;
        this.appBar = appBar;
        this.contentFrame = contentFrame;
        this.overlayFrame = overlayFrame;
        this.primaryAnimation = primaryAnimation;
        this.secondaryAnimation = secondaryAnimation;
        this.backIcon = backIcon;
        this.statusBarBinding = statusBarBinding;
        this.fakeStatusBar = fakeStatusBar;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull public final View getRoot() { return root; }

    @NonNull
    public static CollapsingHeaderBinding bind(@NonNull View rootView) {
        // ProgressTextBinding.bind runs on the found child, so that child must be the root of the
        // layout ProgressTextBinding expects. The other lookups are positional and follow the
        // constructor order.
        return new CollapsingHeaderBinding((ConstraintLayout) rootView,
            BindingViews.find(rootView, R.id.headerFrame),
            BindingViews.find(rootView, R.id.avatarCard),
            BindingViews.find(rootView, R.id.appBar),
            BindingViews.find(rootView, R.id.contentFrame),
            BindingViews.find(rootView, R.id.overlayFrame),
            BindingViews.find(rootView, R.id.primaryAnimation),
            BindingViews.find(rootView, R.id.secondaryAnimation),
            BindingViews.find(rootView, R.id.backIcon),
            ProgressTextBinding.bind(BindingViews.find(rootView, R.id.statusBarBinding)),
            BindingViews.find(rootView, R.id.fakeStatusBar),
            BindingViews.find(rootView, R.id.toolbar),
            BindingViews.find(rootView, R.id.titleText),
            BindingViews.find(rootView, R.id.subtitleText));
    }

    /** The theme download page (RenvaTroActivity). */
    @NonNull
    public static CollapsingHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, no LayoutParams are built from the root's layout_ attributes;
        // whatever adds the root later supplies them.
        return bind(inflater.inflate(R.layout.activity_renva_tro, null, false));
    }
}
