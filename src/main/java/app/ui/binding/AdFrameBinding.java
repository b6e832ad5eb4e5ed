package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bralerix.plugin.ad.AdContainerView;

/**
 * Binding for a FrameLayout root that nests a second FrameLayout, an ad container, three images, a
 * progress bar, a list, three buttons and a title.
 */
public final class AdFrameBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final AdContainerView adContainer;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final AppCompatImageView backImage;

    @NonNull
    public final AppCompatImageView moreImage;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatButton positiveButton;

    @NonNull
    public final AppCompatButton negativeButton;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatButton actionButton;


    /**
     * Parameter order matters. rootView and frame are both FrameLayout, the three images share a
     * type, and so do the three buttons. A swapped argument compiles silently, and each argument
     * is stored as given.
     */
    public AdFrameBinding(
        @NonNull FrameLayout rootView,
        @NonNull FrameLayout frame,
        @NonNull AdContainerView adContainer,
        @NonNull AppCompatImageView iconImage,
        @NonNull AppCompatImageView backImage,
        @NonNull AppCompatImageView moreImage,
        @NonNull ProgressBar progressBar,
        @NonNull RecyclerView recyclerView,
        @NonNull AppCompatButton positiveButton,
        @NonNull AppCompatButton negativeButton,
        @NonNull AppCompatTextView titleText,
        @NonNull AppCompatButton actionButton
    ) {
        this.rootView = rootView;
        this.frame = frame;
        this.adContainer = adContainer;
        this.iconImage = iconImage;
        this.backImage = backImage;
        this.moreImage = moreImage;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.titleText = titleText;
        this.actionButton = actionButton;
    }

    /**
     * Returns the outer FrameLayout, not frame.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
