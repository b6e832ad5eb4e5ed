/*
 * Binds a FrameLayout that holds one RecyclerView. bind casts the given root to FrameLayout and
 * finds the list by R.id.recycler_view. There is no inflate here, so the caller inflates the
 * layout and passes its root.
 */
package app.ui.binding;

import ads.binding.BindingViews;
import com.ikeyboard.theme.pink.rgb.heart.R;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FrameRecyclerBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;


    public FrameRecyclerBinding(
            @NonNull FrameLayout rootView,
            @NonNull RecyclerView recyclerView
    ) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * Arguments evaluate left to right, so a root that is not a FrameLayout throws
     * ClassCastException before the lookup runs.
     */
    @NonNull
    public static FrameRecyclerBinding bind(@NonNull View rootView) {
        return new FrameRecyclerBinding((FrameLayout) rootView,
                BindingViews.find(rootView, R.id.recycler_view));
    }
}
