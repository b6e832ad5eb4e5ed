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

/**
 * Holds the RecyclerView, ProgressBar, overlay view and FrameLayout container of one layout; all
 * are final and non-null.
 */
public final class ProgressRecyclerBinding implements ViewBinding {
    @NonNull
    public final View overlay;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final RelativeLayout root;

    /**
     * Views are matched by position, and overlay and extraIcon are both Views, so swapping them
     * compiles but binds the wrong view.
     */
    public ProgressRecyclerBinding(@NonNull RelativeLayout root,
            @NonNull AppCompatImageView extraIcon, @NonNull View overlay,
            @NonNull ProgressBar progress, @NonNull FrameLayout container,
            @NonNull RecyclerView recycler, @NonNull AppCompatTextView extraText) {
        this.root = root;
        this.overlay = overlay;
        this.progress = progress;
        this.container = container;
        this.recycler = recycler;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
