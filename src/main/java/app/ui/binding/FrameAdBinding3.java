/*
 * Binds cool_font_list_ad_item, a FrameLayout root wrapping a single AdContainerView. inflate
 * creates the layout and bind casts the root and finds the container.
 */
package app.ui.binding;

import ads.binding.BindingViews;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.ikeyboard.theme.pink.rgb.heart.R;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.bralerix.plugin.ad.AdContainerView;

import androidx.viewbinding.ViewBinding;

public final class FrameAdBinding3 implements ViewBinding {

    @NonNull
    public final FrameLayout root;

    @NonNull
    public final AdContainerView adContainer;

    public FrameAdBinding3(@NonNull FrameLayout root, @NonNull AdContainerView adContainer) {
        this.root = root;
        this.adContainer = adContainer;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static FrameAdBinding3 bind(@NonNull View rootView) {
        // The root must be a FrameLayout and the child must carry R.id.adContainer.
        return new FrameAdBinding3((FrameLayout) rootView, BindingViews.find(rootView, R.id.adContainer));
    }

    @NonNull
    public static FrameAdBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Parent is passed only for layout params; attachment happens in the branch that follows.
        View root = inflater.inflate(R.layout.cool_font_list_ad_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
