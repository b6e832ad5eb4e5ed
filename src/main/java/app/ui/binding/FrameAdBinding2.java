/*
 * Wraps frame_ad2, a FrameLayout root holding one AdContainerView. inflate creates the tree,
 * optionally adds it to parent, and passes it to bind. bind casts the root and fetches
 * flAdContainer by id through BindingViews.find.
 */
package app.ui.binding;

import ads.binding.BindingViews;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import com.ikeyboard.theme.pink.rgb.heart.R;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.bralerix.plugin.ad.AdContainerView;

import androidx.viewbinding.ViewBinding;

public final class FrameAdBinding2 implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    /**
     * A child located by R.id.flAdContainer, separate from rootView, which is the FrameLayout
     * root.
     */
    @NonNull
    public final AdContainerView flAdContainer;

    public FrameAdBinding2(@NonNull FrameLayout rootView, @NonNull AdContainerView flAdContainer) {
        this.rootView = rootView;
        this.flAdContainer = flAdContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FrameAdBinding2 bind(@NonNull View rootView) {
        // Throws ClassCastException if rootView is not a FrameLayout. The lookup runs only after
        // the cast succeeds.
        return new FrameAdBinding2((FrameLayout) rootView,
                BindingViews.find(rootView, R.id.flAdContainer));
    }

    @NonNull
    public static FrameAdBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.frame_ad2, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true; a null parent fails here.
            parent.addView(root);
        }
        return bind(root);
    }
}
