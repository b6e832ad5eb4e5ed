package app.ui.binding;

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

/**
 * Holds two dividers, a container, an icon, a progress bar and a RecyclerView under a
 * RelativeLayout root.
 */
public final class RatioCardListBinding implements ViewBinding {
    @NonNull
    public final View divider1;

    @NonNull
    public final View divider2;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final RelativeLayout root;

    /**
     * Arguments are matched by position. divider1 and divider2 are both Views, and extraIcon and
     * icon are both AppCompatImageViews, so swapping either pair compiles but binds the wrong
     * view.
     */
    public RatioCardListBinding(@NonNull RelativeLayout root, @NonNull AppCompatImageView extraIcon,
            @NonNull RatioCardView card, @NonNull View divider1, @NonNull View divider2,
            @NonNull RatioFrameLayout frame, @NonNull FrameLayout container,
            @NonNull AppCompatImageView icon, @NonNull ProgressBar progress,
            @NonNull RecyclerView recycler, @NonNull AppCompatTextView extraText) {
        this.root = root;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.container = container;
        this.icon = icon;
        this.progress = progress;
        this.recycler = recycler;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
