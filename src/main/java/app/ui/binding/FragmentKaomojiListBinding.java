package app.ui.binding;

import ads.binding.BindingViews;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import com.ikeyboard.theme.pink.rgb.heart.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.ui.weiget.StatusPageView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a list together with its status page. Both are fixed for the life of the binding.
 */
public final class FragmentKaomojiListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    
    @NonNull
    public final RecyclerView rvList;
    
    @NonNull
    public final StatusPageView statusView;
    
    /**
     * Every view is required and is assigned exactly once.
     */
    public FragmentKaomojiListBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvList, @NonNull StatusPageView statusView) {
        this.rootView = rootView;
        this.rvList = rvList;
        this.statusView = statusView;
    }
    
    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentKaomojiListBinding bind(@NonNull View rootView) {
        return new FragmentKaomojiListBinding((ConstraintLayout) rootView,
                BindingViews.find(rootView, R.id.rvList),
                BindingViews.find(rootView, R.id.statusView));
    }

    @NonNull
    public static FragmentKaomojiListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_kaomoji_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
