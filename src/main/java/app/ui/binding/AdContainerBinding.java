/*
 * Wraps the inflated R.layout.item_mix_ad item: a FrameLayout root holding an AdContainerView, so
 * callers reach both without repeated lookups. inflate builds the view tree and delegates to bind,
 * which casts the root and finds the child by id.
 */
package app.ui.binding;

import com.ikeyboard.theme.pink.rgb.heart.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bralerix.plugin.ad.AdContainerView;

public final class AdContainerBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final AdContainerView adContainer;

    public AdContainerBinding(@NonNull FrameLayout rootView,
                              @NonNull AdContainerView adContainer) {
        this.rootView = rootView;
        this.adContainer = adContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * The layout is inflated with attachToRoot false, so the parent only supplies layout params.
     * The view is added by hand when attachToParent is true, and parent must then be non-null
     * because it is dereferenced.
     */
    @NonNull
    public static AdContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_mix_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * bind casts the root to FrameLayout, so a root of any other type throws ClassCastException.
     */
    @NonNull
    public static AdContainerBinding bind(@NonNull View rootView) {
        return new AdContainerBinding((FrameLayout) rootView,
                ads.binding.BindingViews.find(rootView, R.id.adContainer));
    }
}
