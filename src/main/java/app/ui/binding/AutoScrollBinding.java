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

import com.bralerix.ui.weiget.AutoScrollRecyclerView;

/**
 * Binding for a ConstraintLayout root with an AutoScrollRecyclerView beside a plain RecyclerView,
 * two bare View fields, an image, a frame, a Group and a title.
 */
public final class AutoScrollBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View overlayView;

    @NonNull
    public final AutoScrollRecyclerView autoScrollList;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final FrameLayout frame;

    /**
     * Constraint helper: its visibility applies to every view it references.
     */
    @NonNull
    public final Group group;

    @NonNull
    public final View separatorView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView titleText;


    /**
     * overlayView and separatorView are both plain View, so swapping them compiles but binds the
     * wrong views. Every argument is stored as given.
     */
    public AutoScrollBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View overlayView,
            @NonNull AutoScrollRecyclerView autoScrollList,
            @NonNull AppCompatImageView imageView,
            @NonNull FrameLayout frame,
            @NonNull Group group,
            @NonNull View separatorView,
            @NonNull RecyclerView recyclerView,
            @NonNull AppCompatTextView titleText
    ) {
        this.rootView = rootView;
        this.overlayView = overlayView;
        this.autoScrollList = autoScrollList;
        this.imageView = imageView;
        this.frame = frame;
        this.group = group;
        this.separatorView = separatorView;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }


}
