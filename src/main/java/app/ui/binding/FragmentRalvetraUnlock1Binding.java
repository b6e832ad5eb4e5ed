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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Has the same fields and constructor signature as DetailPageBinding but is a separate type, so
 * neither can be passed where the other is expected.
 */
public final class FragmentRalvetraUnlock1Binding implements ViewBinding {
    @NonNull
    public final ProgressDownloadBinding2 applyProgressBar;

    @NonNull
    public final AppCompatImageView btnUnlock;

    @NonNull
    public final FrameLayout topContainer;

    @NonNull
    public final FrameLayout flUnlock;

    @NonNull
    public final AppCompatImageView ivArrowDown;

    @NonNull
    public final AppCompatImageView ivArrowDownFinish;

    /**
     * lockGroup and unlockGroup are ConstraintLayout Groups; setting a Group's visibility
     * changes every view it references together.
     */
    @NonNull
    public final Group lockGroup;

    @NonNull
    public final DownloadProgressBinding progressBar;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final RecyclerView rvPack;

    @NonNull
    public final AppCompatTextView tvApply;

    @NonNull
    public final AppCompatTextView tvFindMore;

    @NonNull
    public final Group unlockGroup;

    @NonNull
    public final View separator1;

    @NonNull
    public final View separator2;

    @NonNull
    public final View separator3;

    @NonNull
    public final View viewDismiss;

    @NonNull
    public final View viewDismissFinish;

    @NonNull
    public final ConstraintLayout root;

    /**
     * There are nineteen arguments, with five Views, three AppCompatImageViews, two FrameLayouts,
     * two Groups and two text views. Only position decides which view lands in which field.
     */
    public FragmentRalvetraUnlock1Binding(@NonNull ConstraintLayout root,
            @NonNull ProgressDownloadBinding2 applyProgressBar, @NonNull AppCompatImageView btnUnlock,
            @NonNull FrameLayout topContainer, @NonNull FrameLayout flUnlock,
            @NonNull AppCompatImageView ivArrowDown, @NonNull AppCompatImageView ivArrowDownFinish,
            @NonNull Group lockGroup, @NonNull DownloadProgressBinding progressBar,
            @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView rvPack,
            @NonNull AppCompatTextView tvApply, @NonNull AppCompatTextView tvFindMore,
            @NonNull Group unlockGroup, @NonNull View separator1, @NonNull View separator2,
            @NonNull View separator3, @NonNull View viewDismiss, @NonNull View viewDismissFinish) {
        this.root = root;
        this.applyProgressBar = applyProgressBar;
        this.btnUnlock = btnUnlock;
        this.topContainer = topContainer;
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
        this.separator1 = separator1;
        this.separator2 = separator2;
        this.separator3 = separator3;
        this.viewDismiss = viewDismiss;
        this.viewDismissFinish = viewDismissFinish;
    }

    /**
     * Returns the outer ConstraintLayout, not contentLayout.
     */
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static FragmentRalvetraUnlock1Binding bind(@NonNull View rootView) {
        return new FragmentRalvetraUnlock1Binding((ConstraintLayout) rootView,
                ProgressDownloadBinding2.bind(BindingViews.find(rootView, R.id.applyProgressBar)),
                BindingViews.find(rootView, R.id.btnUnlock),
                BindingViews.find(rootView, R.id.topContainer),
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
                BindingViews.find(rootView, R.id.separator1),
                BindingViews.find(rootView, R.id.separator2),
                BindingViews.find(rootView, R.id.separator3),
                BindingViews.find(rootView, R.id.viewDismiss),
                BindingViews.find(rootView, R.id.viewDismissFinish));
    }

    @NonNull
    public static FragmentRalvetraUnlock1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_ralvetra_unlock1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
