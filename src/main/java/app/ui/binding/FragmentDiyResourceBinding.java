package app.ui.binding;

import ads.binding.BindingViews;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import com.ikeyboard.theme.pink.rgb.heart.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.bralerix.ui.weiget.StatusPageView;

/**
 * Views of the layout this binding is inflated from, under the names its callers read.
 */
public final class FragmentDiyResourceBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout headerView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerList;

    @NonNull
    public final StatusPageView statusPage;

    @NonNull
    public final AppCompatTextView tvProgressText;

    public FragmentDiyResourceBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout headerView, @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerList, @NonNull StatusPageView statusPage, @NonNull AppCompatTextView tvProgressText) {
        this.rootView = rootView;
        this.headerView = headerView;
        this.progressBar = progressBar;
        this.recyclerList = recyclerList;
        this.statusPage = statusPage;
        this.tvProgressText = tvProgressText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDiyResourceBinding bind(@NonNull View rootView) {
        return new FragmentDiyResourceBinding((ConstraintLayout) rootView,
                BindingViews.find(rootView, R.id.headerView),
                BindingViews.find(rootView, R.id.progress_bar),
                BindingViews.find(rootView, R.id.recyclerList),
                BindingViews.find(rootView, R.id.statusPage),
                BindingViews.find(rootView, R.id.tvProgressText));
    }

    @NonNull
    public static FragmentDiyResourceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_diy_resource, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
