/*
 * Binds a layout whose FrameLayout root holds a single ad container, which bind finds by id.
 * inflate creates the layout, attaches it to the parent if asked, and then binds it.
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

public final class AdFrameBinding2 implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    
    @NonNull
    public final AdContainerView adContainer;
    
    public AdFrameBinding2(@NonNull FrameLayout rootView, @NonNull AdContainerView adContainer) {
        this.rootView = rootView;
        this.adContainer = adContainer;
    }
    
    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static AdFrameBinding2 bind(@NonNull View rootView) {
        // The root must be a FrameLayout, or the cast throws ClassCastException.
        return new AdFrameBinding2((FrameLayout) rootView,
                BindingViews.find(rootView, R.id.adContainer));
    }

    @NonNull
    public static AdFrameBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.ad_frame2, parent, false);
        // The view is added only when attachToParent is true, and parent must then be non-null or
        // addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
