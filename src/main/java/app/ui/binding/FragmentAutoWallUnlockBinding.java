package app.ui.binding;

import ads.binding.BindingViews;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import com.ikeyboard.theme.pink.rgb.heart.R;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.bralerix.plugin.ad.AdContainerView;

/**
 * Views of the layout this binding is inflated from, under the names its callers read.
 */
public final class FragmentAutoWallUnlockBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AdContainerView adContainer;

    @NonNull
    public final LinearLayout llSelectTip;

    @NonNull
    public final RecyclerView rvWall;

    @NonNull
    public final AppCompatTextView tvSelectTip;

    @NonNull
    public final AppCompatTextView tvStart;

    public FragmentAutoWallUnlockBinding(@NonNull ConstraintLayout rootView, @NonNull AdContainerView adContainer, @NonNull LinearLayout llSelectTip, @NonNull RecyclerView rvWall, @NonNull AppCompatTextView tvSelectTip, @NonNull AppCompatTextView tvStart) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.llSelectTip = llSelectTip;
        this.rvWall = rvWall;
        this.tvSelectTip = tvSelectTip;
        this.tvStart = tvStart;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAutoWallUnlockBinding bind(@NonNull View rootView) {
        return new FragmentAutoWallUnlockBinding((ConstraintLayout) rootView,
                BindingViews.find(rootView, R.id.adContainer),
                BindingViews.find(rootView, R.id.llSelectTip),
                BindingViews.find(rootView, R.id.rvWall),
                BindingViews.find(rootView, R.id.tvSelectTip),
                BindingViews.find(rootView, R.id.tvStart));
    }

    @NonNull
    public static FragmentAutoWallUnlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_auto_wall_unlock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
