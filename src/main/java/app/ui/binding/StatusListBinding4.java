package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bralerix.ui.weiget.StatusPageView;

/**
 * A RecyclerView and a StatusPageView share one FrameLayout root. This class does not switch
 * between them.
 */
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
}
