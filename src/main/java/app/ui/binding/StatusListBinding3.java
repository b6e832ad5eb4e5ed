package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bralerix.ui.weiget.StatusPageView;

/**
 * Binding for a FrameLayout root holding a RecyclerView and a StatusPageView. All three references
 * are final and set only by the constructor.
 */
public final class StatusListBinding3 implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final StatusPageView statusPage;


    public StatusListBinding3(
            @NonNull FrameLayout rootView,
            @NonNull RecyclerView recyclerView,
            @NonNull StatusPageView statusPage
    ) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.statusPage = statusPage;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }


}
