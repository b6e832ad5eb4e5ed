/*
 * Groups the views of a section rooted at a RelativeLayout: a drag container, a right-hand image,
 * a horizontal list and two text views. There is no bind or inflate, so callers look up the views
 * themselves and pass them to the constructor, which stores them as given. getRoot returns the
 * RelativeLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.common.widgets.HorizontalRecyclerView;
import com.bralerix.widget.drag.DragContainer;

public final class DragListBinding implements ViewBinding {
    /**
     * Nothing ties the other fields to this root, because the constructor accepts any views. The
     * caller must pass views from this layout.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final DragContainer dragRecyclerView;

    @NonNull
    public final AppCompatImageView ivRight;

    @NonNull
    public final HorizontalRecyclerView horizontalList;

    @NonNull
    public final AppCompatTextView tvMore;

    @NonNull
    public final AppCompatTextView tvTitle;


    /**
     * tvMore and tvTitle share a type, so passing them swapped compiles but binds the
     * wrong views.
     */
    public DragListBinding(
            @NonNull RelativeLayout rootView,
            @NonNull DragContainer dragRecyclerView,
            @NonNull AppCompatImageView ivRight,
            @NonNull HorizontalRecyclerView horizontalList,
            @NonNull AppCompatTextView tvMore,
            @NonNull AppCompatTextView tvTitle
    ) {
        this.rootView = rootView;
        this.dragRecyclerView = dragRecyclerView;
        this.ivRight = ivRight;
        this.horizontalList = horizontalList;
        this.tvMore = tvMore;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }


}
