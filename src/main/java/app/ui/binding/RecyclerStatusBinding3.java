package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bralerix.ui.weiget.StatusPageView;

/**
 * Holds a RecyclerView and a status page view under a frame layout root; getRoot returns the
 * frame, not either child.
 */
public final class RecyclerStatusBinding3 implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final StatusPageView statusPageView;

    public RecyclerStatusBinding3(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView,
                                  @NonNull StatusPageView statusPageView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.statusPageView = statusPageView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
