package app.ui.binding;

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
public final class DetailPageWithAdBinding implements ViewBinding {
    @NonNull
    public final ProgressDownloadBinding2 header;

    @NonNull
    public final AppCompatImageView closeIcon;

    @NonNull
    public final FrameLayout topContainer;

    @NonNull
    public final FrameLayout bottomContainer;

    @NonNull
    public final AppCompatImageView arrowLeft;

    @NonNull
    public final AppCompatImageView arrowRight;

    /**
     * emptyGroup and secondaryGroup are ConstraintLayout Groups; setting a Group's visibility
     * changes every view it references together.
     */
    @NonNull
    public final Group emptyGroup;

    @NonNull
    public final ProgressOnlyBinding toolbar;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final Group secondaryGroup;

    @NonNull
    public final View separator1;

    @NonNull
    public final View separator2;

    @NonNull
    public final View separator3;

    @NonNull
    public final View separator4;

    @NonNull
    public final View separator5;

    @NonNull
    public final ConstraintLayout root;

    /**
     * There are nineteen arguments, with five Views, three AppCompatImageViews, two FrameLayouts,
     * two Groups and two text views. Only position decides which view lands in which field.
     */
    public DetailPageWithAdBinding(@NonNull ConstraintLayout root,
            @NonNull ProgressDownloadBinding2 header, @NonNull AppCompatImageView closeIcon,
            @NonNull FrameLayout topContainer, @NonNull FrameLayout bottomContainer,
            @NonNull AppCompatImageView arrowLeft, @NonNull AppCompatImageView arrowRight,
            @NonNull Group emptyGroup, @NonNull ProgressOnlyBinding toolbar,
            @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView list,
            @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
            @NonNull Group secondaryGroup, @NonNull View separator1, @NonNull View separator2,
            @NonNull View separator3, @NonNull View separator4, @NonNull View separator5) {
        this.root = root;
        this.header = header;
        this.closeIcon = closeIcon;
        this.topContainer = topContainer;
        this.bottomContainer = bottomContainer;
        this.arrowLeft = arrowLeft;
        this.arrowRight = arrowRight;
        this.emptyGroup = emptyGroup;
        this.toolbar = toolbar;
        this.contentLayout = contentLayout;
        this.list = list;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.secondaryGroup = secondaryGroup;
        this.separator1 = separator1;
        this.separator2 = separator2;
        this.separator3 = separator3;
        this.separator4 = separator4;
        this.separator5 = separator5;
    }

    /**
     * Returns the outer ConstraintLayout, not contentLayout.
     */
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
