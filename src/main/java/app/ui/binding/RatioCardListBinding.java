/*
 * Holds references to ten children of a RelativeLayout root, built by bind, which looks up each
 * child by ID and passes them to the constructor. The constructor's parameters have generic names
 * and a different order from the fields, so each one is assigned to its field explicitly.
 */
package app.ui.binding;

import ads.binding.BindingViews;
import com.ikeyboard.theme.pink.rgb.heart.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bralerix.widget.RatioCardView;
import com.bralerix.widget.RatioFrameLayout;

public final class RatioCardListBinding implements ViewBinding {
    @NonNull
    public final View divider;

    @NonNull
    public final View divider2;

    @NonNull
    public final FrameLayout flContent;

    @NonNull
    public final AppCompatImageView ivKeyboard;

    @NonNull
    public final ProgressBar loadingBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final AppCompatImageView backBtn;

    @NonNull
    public final RatioCardView cardKeyboard;

    @NonNull
    public final RatioFrameLayout flAction;

    @NonNull
    public final AppCompatTextView title;

    /**
     * Arguments arrive in the order back_btn, cardKeyboard, divider, divider2, flAction,
     * flContent, ivKeyboard, loading_bar, recycler_view, title. For example, extraIcon lands in
     * backBtn and extraText in title, so bind and this mapping must change together.
     */
    public RatioCardListBinding(@NonNull RelativeLayout root, @NonNull AppCompatImageView extraIcon,
            @NonNull RatioCardView card, @NonNull View divider1, @NonNull View divider2,
            @NonNull RatioFrameLayout frame, @NonNull FrameLayout container,
            @NonNull AppCompatImageView icon, @NonNull ProgressBar progress,
            @NonNull RecyclerView recycler, @NonNull AppCompatTextView extraText) {
        this.root = root;
        this.divider = divider1;
        this.divider2 = divider2;
        this.flContent = container;
        this.ivKeyboard = icon;
        this.loadingBar = progress;
        this.recyclerView = recycler;
        this.backBtn = extraIcon;
        this.cardKeyboard = card;
        this.flAction = frame;
        this.title = extraText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static RatioCardListBinding bind(@NonNull View rootView) {
        // Three IDs use underscores where their fields do not: back_btn fills backBtn, loading_bar
        // fills loadingBar and recycler_view fills recyclerView.
        return new RatioCardListBinding((RelativeLayout) rootView,
                BindingViews.find(rootView, R.id.back_btn),
                BindingViews.find(rootView, R.id.cardKeyboard),
                BindingViews.find(rootView, R.id.divider),
                BindingViews.find(rootView, R.id.divider2),
                BindingViews.find(rootView, R.id.flAction),
                BindingViews.find(rootView, R.id.flContent),
                BindingViews.find(rootView, R.id.ivKeyboard),
                BindingViews.find(rootView, R.id.loading_bar),
                BindingViews.find(rootView, R.id.recycler_view),
                BindingViews.find(rootView, R.id.title));
    }
}
