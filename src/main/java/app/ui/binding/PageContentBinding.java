package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.ui.weiget.CenterTextLayout;

import androidx.viewbinding.ViewBinding;

/**
 * A ConstraintLayout root holding a second ConstraintLayout, contentLayout, plus two included
 * layouts kept as their own binding objects.
 */
public final class PageContentBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    /**
     * Typed as IncludeToolbarBinding rather than a View, so its views are reached through this
     * object.
     */
    @NonNull
    public final IncludeToolbarBinding toolbarInclude;

    @NonNull
    public final CenterTextLayout centerText;

    @NonNull
    public final FrameLayout topFrame;

    @NonNull
    public final FrameLayout bottomFrame;

    @NonNull
    public final AppCompatImageView imageStart;

    @NonNull
    public final AppCompatImageView imageEnd;

    /**
     * A ConstraintLayout Group applies its visibility to every view it references, so changing
     * groupTop affects more than one view.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group groupTop;

    @NonNull
    public final IncludeEmptyBinding emptyInclude;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final RecyclerView recyclerList;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    /**
     * As with groupTop, visibility set here spreads to every referenced view.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group groupBottom;

    @NonNull
    public final View dividerA;

    @NonNull
    public final View dividerB;

    @NonNull
    public final View dividerC;

    @NonNull
    public final View dividerD;

    @NonNull
    public final View dividerE;

    /**
     * Nineteen arguments, with five plain View dividers and several same-typed pairs; order must
     * follow the field list because swapped arguments still compile.
     */
    public PageContentBinding(@NonNull ConstraintLayout root,
        @NonNull IncludeToolbarBinding toolbarInclude, @NonNull CenterTextLayout centerText,
        @NonNull FrameLayout topFrame,
        @NonNull FrameLayout bottomFrame, @NonNull AppCompatImageView imageStart,
        @NonNull AppCompatImageView imageEnd, @NonNull androidx.constraintlayout.widget.Group groupTop,
        @NonNull IncludeEmptyBinding emptyInclude, @NonNull ConstraintLayout contentLayout,
        @NonNull RecyclerView recyclerList, @NonNull AppCompatTextView titleText,
        @NonNull AppCompatTextView subtitleText, @NonNull androidx.constraintlayout.widget.Group groupBottom,
        @NonNull View dividerA, @NonNull View dividerB, @NonNull View dividerC,
        @NonNull View dividerD, @NonNull View dividerE) {
        this.root = root;
        this.toolbarInclude = toolbarInclude;
        this.centerText = centerText;
        this.topFrame = topFrame;
        this.bottomFrame = bottomFrame;
        this.imageStart = imageStart;
        this.imageEnd = imageEnd;
        this.groupTop = groupTop;
        this.emptyInclude = emptyInclude;
        this.contentLayout = contentLayout;
        this.recyclerList = recyclerList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.groupBottom = groupBottom;
        this.dividerA = dividerA;
        this.dividerB = dividerB;
        this.dividerC = dividerC;
        this.dividerD = dividerD;
        this.dividerE = dividerE;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
