/*
 * Binds the recycler_status layout: a FrameLayout root holding a RecyclerView and a
 * StatusPageView. inflate creates the tree detached, adds it to the parent only when asked, and
 * calls bind. bind casts the root and looks up both children by id through BindingViews.find.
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

public final class RecyclerStatusBinding implements ViewBinding {

    @NonNull
    public final FrameLayout root;

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final StatusPageView statusPage;

    public RecyclerStatusBinding(@NonNull FrameLayout root, @NonNull RecyclerView recyclerView, @NonNull StatusPageView statusPage) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.statusPage = statusPage;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static RecyclerStatusBinding bind(@NonNull View rootView) {
        // The list is found under the id recycler_view and the status page under statusPage.
        return new RecyclerStatusBinding((FrameLayout) rootView,
                BindingViews.find(rootView, R.id.recycler_view),
                BindingViews.find(rootView, R.id.statusPage));
    }

    @NonNull
    public static RecyclerStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach stays false so that the inflater returns the layout root, not the parent, for
        // bind to cast.
        View root = inflater.inflate(R.layout.recycler_status, parent, false);
        // When the flag is true, the parent must be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
