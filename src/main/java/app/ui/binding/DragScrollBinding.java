/*
 * Binds the drag_scroll layout, whose root is a NestedScrollView holding four drag containers,
 * four horizontal lists, one vertical list and a second NestedScrollView. inflate creates the tree
 * and optionally attaches it, then bind resolves the ten children by id. The drag containers and
 * horizontal lists are lettered A to D, and the letter of each field matches the letter of the id
 * it comes from.
 */
package app.ui.binding;

import ads.binding.BindingViews;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import com.ikeyboard.theme.pink.rgb.heart.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.common.widgets.HorizontalRecyclerView;
import com.bralerix.widget.drag.DragContainer;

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
     * This is a second scroll view, distinct from scrollRoot: scrollRoot is the cast root, while
     * this one is looked up by the id nestedScrollView.
     */
    @NonNull
    public final NestedScrollView nestedScrollView;

    /**
     * With four DragContainer and four HorizontalRecyclerView parameters in a row, a swapped pair
     * compiles but binds the wrong view. Keep this order matching bind's A, B, C, D sequence.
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

    @Override
    @NonNull
    public final View getRoot() {
        return scrollRoot;
    }

    @NonNull
    public static DragScrollBinding bind(@NonNull View rootView) {
        // The root must be a NestedScrollView for this cast, and the single vertical list comes
        // from id recycler_view.
        return new DragScrollBinding((NestedScrollView) rootView,
                BindingViews.find(rootView, R.id.dragContainerA),
                BindingViews.find(rootView, R.id.dragContainerB),
                BindingViews.find(rootView, R.id.dragContainerC),
                BindingViews.find(rootView, R.id.dragContainerD),
                BindingViews.find(rootView, R.id.recyclerA),
                BindingViews.find(rootView, R.id.recyclerB),
                BindingViews.find(rootView, R.id.recyclerC),
                BindingViews.find(rootView, R.id.recyclerD),
                BindingViews.find(rootView, R.id.recycler_view),
                BindingViews.find(rootView, R.id.nestedScrollView));
    }

    @NonNull
    public static DragScrollBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.drag_scroll, parent, false);
        // attachToParent true with a null parent throws NullPointerException at addView. Inflation
        // uses attachToRoot false, so bind receives the layout root rather than the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
