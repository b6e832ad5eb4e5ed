/*
 * Binds the status_list4 layout: a FrameLayout root holding a RecyclerView and a StatusPageView.
 * inflate builds the tree and attaches it on request. bind casts the root and finds the two
 * children by id.
 */
package app.ui.binding;

import ads.binding.BindingViews;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import com.ikeyboard.theme.pink.rgb.heart.R;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bralerix.ui.weiget.StatusPageView;

public final class StatusListBinding4 implements ViewBinding {
    @NonNull public final FrameLayout root;

    @NonNull public final RecyclerView recyclerView;
    @NonNull public final StatusPageView statusPage;

    public StatusListBinding4(
        @NonNull FrameLayout root,
        @NonNull RecyclerView recyclerView,
        @NonNull StatusPageView statusPage
    ) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.statusPage = statusPage;
    }

    @Override
    @NonNull public final View getRoot() { return root; }

    @NonNull
    public static StatusListBinding4 bind(@NonNull View rootView) {
        // The RecyclerView is found by the snake_case id recycler_view. The cast throws
        // ClassCastException if the root is not a FrameLayout.
        return new StatusListBinding4((FrameLayout) rootView,
                BindingViews.find(rootView, R.id.recycler_view),
                BindingViews.find(rootView, R.id.statusPage));
    }

    @NonNull
    public static StatusListBinding4 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent supplies LayoutParams only; the addView below needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.status_list4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
