package app.ui.binding;

import com.quaberia.diy.theme.ai.view.BgAiProgressHeaderView;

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
    public final BgAiProgressHeaderView headerView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final StatusPageView statusPageView;

    @NonNull
    public final AppCompatTextView tvProgressText;

    public FragmentDiyResourceBinding(@NonNull ConstraintLayout rootView, @NonNull BgAiProgressHeaderView headerView, @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView, @NonNull StatusPageView statusPageView, @NonNull AppCompatTextView tvProgressText) {
        this.rootView = rootView;
        this.headerView = headerView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.statusPageView = statusPageView;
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
