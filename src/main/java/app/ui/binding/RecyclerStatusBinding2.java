package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.ui.weiget.StatusPageView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a list together with its status page. Both are fixed for the life of the binding.
 */
public final class RecyclerStatusBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    
    @NonNull
    public final RecyclerView recyclerView;
    
    @NonNull
    public final StatusPageView statusPage;
    
    /**
     * Every view is required and is assigned exactly once.
     */
    public RecyclerStatusBinding2(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView, @NonNull StatusPageView statusPage) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.statusPage = statusPage;
    }
    
    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
