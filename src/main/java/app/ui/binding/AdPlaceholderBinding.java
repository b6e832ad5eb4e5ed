package app.ui.binding;

import ads.binding.BindingViews;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import com.ikeyboard.theme.pink.rgb.heart.R;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bralerix.plugin.ad.AdContainerView;

/**
 * View binding for a frame layout that wraps one ad container.
 */
public final class AdPlaceholderBinding implements ViewBinding {

    @NonNull
    public final FrameLayout root;

    @NonNull
    public final AdContainerView adContainer;

    public AdPlaceholderBinding(@NonNull FrameLayout root, @NonNull AdContainerView adContainer) {
        this.root = root;
        this.adContainer = adContainer;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static AdPlaceholderBinding bind(@NonNull View rootView) {
        return new AdPlaceholderBinding((FrameLayout) rootView,
                BindingViews.find(rootView, R.id.adContainer));
    }

    @NonNull
    public static AdPlaceholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.ad_placeholder_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
