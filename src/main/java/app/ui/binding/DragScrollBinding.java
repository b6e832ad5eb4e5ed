package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.common.widgets.HorizontalRecyclerView;
import com.bralerix.widget.drag.DragContainer;

/**
 * View references for a scrolling layout with four drag containers, four horizontal lists and a
 * vertical list.
 */
public final class DragScrollBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView scrollRoot;

    @NonNull
    public final DragContainer dragContainerA;

    @NonNull
    public final DragContainer dragContainerB;

    @NonNull
    public final DragContainer dragContainerC;

    @NonNull
    public final DragContainer dragContainerD;

    @NonNull
    public final HorizontalRecyclerView recyclerA;

    @NonNull
    public final HorizontalRecyclerView recyclerB;

    @NonNull
    public final HorizontalRecyclerView recyclerC;

    @NonNull
    public final HorizontalRecyclerView recyclerD;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * A second NestedScrollView, distinct from scrollRoot, which is the binding's root.
     */
    @NonNull
    public final NestedScrollView nestedScrollView;

    /**
     * Same-typed arguments, such as the four containers and the four horizontal lists, are matched
     * only by position.
     */
    public DragScrollBinding(@NonNull NestedScrollView scrollRoot, @NonNull DragContainer dragContainerA,
                             @NonNull DragContainer dragContainerB, @NonNull DragContainer dragContainerC,
                             @NonNull DragContainer dragContainerD, @NonNull HorizontalRecyclerView recyclerA,
                             @NonNull HorizontalRecyclerView recyclerB, @NonNull HorizontalRecyclerView recyclerC,
                             @NonNull HorizontalRecyclerView recyclerD, @NonNull RecyclerView recyclerView,
                             @NonNull NestedScrollView nestedScrollView) {
        this.scrollRoot = scrollRoot;
        this.dragContainerA = dragContainerA;
        this.dragContainerB = dragContainerB;
        this.dragContainerC = dragContainerC;
        this.dragContainerD = dragContainerD;
        this.recyclerA = recyclerA;
        this.recyclerB = recyclerB;
        this.recyclerC = recyclerC;
        this.recyclerD = recyclerD;
        this.recyclerView = recyclerView;
        this.nestedScrollView = nestedScrollView;
    }

    /**
     * Returns scrollRoot, never nestedScrollView.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return scrollRoot;
    }
}
