/*
 * Abstract data-binding base for a detail layout: it stores nineteen views passed in by a subclass
 * constructor, plus four bound values (progress, clickListener, visible, text) that the subclass
 * setters write and its binding pass reads. The constructor hands bindingComponent and root to
 * ViewDataBinding first and then assigns the views. The four abstract setters are how a subclass
 * learns that a value changed; DetailContentBinding answers each one with its own dirty bit.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DetailBinding extends ViewDataBinding {
    public static final int ID_NONE;

    /**
     * The four value fields are public and mutable; assigning one directly sets no dirty bit, so
     * in DetailContentBinding the views keep the old value until the matching setter is called.
     */
    public int progress;

    public View.OnClickListener clickListener;

    public boolean visible;

    public String text;

    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final CardView card;
    @NonNull
    public final AppCompatImageView coverImage;
    @NonNull
    public final AppCompatImageView closeButton;
    @NonNull
    public final AppCompatImageView shareButton;
    @NonNull
    public final AppCompatImageView downloadButton;
    @NonNull
    public final ImageView badgeImage;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView appliedText;
    @NonNull
    public final AppCompatTextView actionOne;
    @NonNull
    public final AppCompatTextView actionTwo;
    @NonNull
    public final AppCompatTextView footerText;
    @NonNull
    public final View dividerOne;
    @NonNull
    public final View dividerTwo;
    @NonNull
    public final View dividerThree;
    @NonNull
    public final View dividerFour;

    static {
        ID_NONE = 0;
    }

    public DetailBinding(Object bindingComponent, View root,
            FrameLayout frameLayout,
            CardView cardView, AppCompatImageView coverImage,
            AppCompatImageView closeButton,
            AppCompatImageView shareButton, AppCompatImageView downloadButton,
            ImageView badgeImage,
            ProgressBar progressBar,
            RecyclerView recyclerView, NestedScrollView nestedScrollView,
            AppCompatTextView titleText,
            AppCompatTextView appliedText, AppCompatTextView actionOne,
            AppCompatTextView actionTwo, AppCompatTextView footerText, View divider40,
            View divider41,
            View divider39, View divider28) {
        // ViewDataBinding receives the component and root before any view field here is assigned.
        super(bindingComponent, root);
        frame = frameLayout;
        card = cardView;
        this.coverImage = coverImage;
        this.closeButton = closeButton;
        this.shareButton = shareButton;
        this.downloadButton = downloadButton;
        this.badgeImage = badgeImage;
        this.progressBar = progressBar;
        recycler = recyclerView;
        scrollView = nestedScrollView;
        this.titleText = titleText;
        this.appliedText = appliedText;
        this.actionOne = actionOne;
        this.actionTwo = actionTwo;
        this.footerText = footerText;
        // The parameters divider40, divider41, divider39 and divider28 land in dividerOne to
        // dividerFour in that order, so a caller must pass the dividers in that sequence.
        dividerOne = divider40;
        dividerTwo = divider41;
        dividerThree = divider39;
        dividerFour = divider28;
    }

    /**
     * Each setter has to store its argument and mark it changed; DetailContentBinding does this
     * with bits 8, 1, 4 and 2 for text, progress, visible and clickListener.
     */
    public abstract void setText(@Nullable String text);

    public abstract void setProgress(int progress);

    public abstract void setVisible(boolean visible);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
