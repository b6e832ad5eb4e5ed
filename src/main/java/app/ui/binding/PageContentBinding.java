/*
 * Binds page_content, the largest layout here: a ConstraintLayout root with unlock controls,
 * arrows, dividers, a RecyclerView, two ConstraintLayout Groups and two nested progress bindings.
 * bind casts the root and resolves nineteen constructor arguments in order. applyProgressBar is
 * built through ProgressOnlyBinding.bind and progressBar through DownloadProgressBinding.bind.
 * inflate always finishes through bind, and every field is final after construction.
 */
package app.ui.binding;

import ads.binding.BindingViews;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import com.ikeyboard.theme.pink.rgb.heart.R;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.ui.weiget.CenterTextLayout;

import androidx.viewbinding.ViewBinding;

public final class PageContentBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    /**
     * Typed as ProgressOnlyBinding rather than a View, so its views are reached through this
     * object.
     */
    @NonNull
    public final ProgressOnlyBinding applyProgressBar;

    @NonNull
    public final CenterTextLayout btnUnlock;

    /**
     * topFrame and flUnlock are both FrameLayouts, so their order in the constructor must match
     * the lookups.
     */
    @NonNull
    public final FrameLayout topFrame;

    @NonNull
    public final FrameLayout flUnlock;

    @NonNull
    public final AppCompatImageView ivArrowDown;

    @NonNull
    public final AppCompatImageView ivArrowDownFinish;

    /**
     * A ConstraintLayout Group applies its visibility to every view it references, so changing
     * lockGroup affects more than one view.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group lockGroup;

    /**
     * Looked up under R.id.progress_bar, a snake_case id that does not match the field name, and
     * wrapped as a DownloadProgressBinding.
     */
    @NonNull
    public final DownloadProgressBinding progressBar;

    /**
     * A ConstraintLayout nested inside root, separate from the root returned by getRoot.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final RecyclerView rvPack;

    @NonNull
    public final AppCompatTextView tvApply;

    @NonNull
    public final AppCompatTextView tvFindMore;

    /**
     * As with lockGroup, visibility set here spreads to every referenced view.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group unlockGroup;

    /**
     * dividerA, dividerB, dividerC, viewDismiss and viewDismissFinish are five plain Views of one
     * type, so only argument order keeps them apart.
     */
    @NonNull
    public final View dividerA;

    @NonNull
    public final View dividerB;

    @NonNull
    public final View dividerC;

    @NonNull
    public final View viewDismiss;

    @NonNull
    public final View viewDismissFinish;

    /**
     * Nineteen positional parameters, with several same-typed runs: the two FrameLayouts, the two
     * arrows, the two Groups, the two text views and five Views. A swap within a run compiles
     * silently.
     */
    public PageContentBinding(@NonNull ConstraintLayout root,
        @NonNull ProgressOnlyBinding applyProgressBar, @NonNull CenterTextLayout btnUnlock,
        @NonNull FrameLayout topFrame,
        @NonNull FrameLayout flUnlock, @NonNull AppCompatImageView ivArrowDown,
        @NonNull AppCompatImageView ivArrowDownFinish, @NonNull androidx.constraintlayout.widget.Group lockGroup,
        @NonNull DownloadProgressBinding progressBar, @NonNull ConstraintLayout contentLayout,
        @NonNull RecyclerView rvPack, @NonNull AppCompatTextView tvApply,
        @NonNull AppCompatTextView tvFindMore, @NonNull androidx.constraintlayout.widget.Group unlockGroup,
        @NonNull View dividerA, @NonNull View dividerB, @NonNull View dividerC,
        @NonNull View viewDismiss, @NonNull View viewDismissFinish) {
        this.root = root;
        this.applyProgressBar = applyProgressBar;
        this.btnUnlock = btnUnlock;
        this.topFrame = topFrame;
        this.flUnlock = flUnlock;
        this.ivArrowDown = ivArrowDown;
        this.ivArrowDownFinish = ivArrowDownFinish;
        this.lockGroup = lockGroup;
        this.progressBar = progressBar;
        this.contentLayout = contentLayout;
        this.rvPack = rvPack;
        this.tvApply = tvApply;
        this.tvFindMore = tvFindMore;
        this.unlockGroup = unlockGroup;
        this.dividerA = dividerA;
        this.dividerB = dividerB;
        this.dividerC = dividerC;
        this.viewDismiss = viewDismiss;
        this.viewDismissFinish = viewDismissFinish;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static PageContentBinding bind(@NonNull View rootView) {
        // The cast requires a ConstraintLayout root. The arguments must stay in the same order as
        // the constructor's parameters.
        return new PageContentBinding((ConstraintLayout) rootView,
                ProgressOnlyBinding.bind(BindingViews.find(rootView, R.id.applyProgressBar)),
                BindingViews.find(rootView, R.id.btnUnlock),
                BindingViews.find(rootView, R.id.topFrame),
                BindingViews.find(rootView, R.id.flUnlock),
                BindingViews.find(rootView, R.id.ivArrowDown),
                BindingViews.find(rootView, R.id.ivArrowDownFinish),
                BindingViews.find(rootView, R.id.lockGroup),
                DownloadProgressBinding.bind(BindingViews.find(rootView, R.id.progress_bar)),
                BindingViews.find(rootView, R.id.contentLayout),
                BindingViews.find(rootView, R.id.rvPack),
                BindingViews.find(rootView, R.id.tvApply),
                BindingViews.find(rootView, R.id.tvFindMore),
                BindingViews.find(rootView, R.id.unlockGroup),
                BindingViews.find(rootView, R.id.dividerA),
                BindingViews.find(rootView, R.id.dividerB),
                BindingViews.find(rootView, R.id.dividerC),
                BindingViews.find(rootView, R.id.viewDismiss),
                BindingViews.find(rootView, R.id.viewDismissFinish));
    }

    @NonNull
    public static PageContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Parent supplies layout params for the inflated root; it is added only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.page_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
