package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bralerix.ui.weiget.StatusPageView;

/**
 * View binding for a frame layout with a list and a status page.
 */
public final class RecyclerStatusBinding implements ViewBinding {

    @NonNull
    public final FrameLayout root;

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final StatusPageView statusPage;

    /**
     * The list and the status page are different types, so they cannot be swapped.
     */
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
}
