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

/**
 * Holds a RecyclerView and a status page view under a frame layout root; getRoot returns the
 * frame, not either child.
 */
public final class FragmentThemeListBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final RecyclerView recyclerList;

    @NonNull
    public final StatusPageView statusView;

    public FragmentThemeListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerList,
                                  @NonNull StatusPageView statusView) {
        this.rootView = rootView;
        this.recyclerList = recyclerList;
        this.statusView = statusView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentThemeListBinding bind(@NonNull View rootView) {
        return new FragmentThemeListBinding((FrameLayout) rootView,
                BindingViews.find(rootView, R.id.recyclerList),
                BindingViews.find(rootView, R.id.statusView));
    }

    @NonNull
    public static FragmentThemeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_theme_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
