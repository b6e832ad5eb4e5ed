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
 * Views of the layout this binding is inflated from, under the names its callers read.
 */
public final class HotThemeListBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final RecyclerView recyclerList;

    @NonNull
    public final StatusPageView statusPage;

    @NonNull
    public final StatusPageView statusView;

    public HotThemeListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerList, @NonNull StatusPageView statusPage, @NonNull StatusPageView statusView) {
        this.rootView = rootView;
        this.recyclerList = recyclerList;
        this.statusPage = statusPage;
        this.statusView = statusView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static HotThemeListBinding bind(@NonNull View rootView) {
        return new HotThemeListBinding((FrameLayout) rootView,
                BindingViews.find(rootView, R.id.recyclerList),
                BindingViews.find(rootView, R.id.statusPage),
                BindingViews.find(rootView, R.id.statusView));
    }

    @NonNull
    public static HotThemeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.hot_theme_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
