/*
 * Wraps the ad_linear_list layout, a ConstraintLayout holding an ad container, a list and two
 * linear sections. inflate creates the tree under an optional parent, then bind finds the four
 * children by id and stores them in final fields for the caller.
 */
package app.ui.binding;

import ads.binding.BindingViews;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import com.ikeyboard.theme.pink.rgb.heart.R;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bralerix.plugin.ad.AdContainerView;

public final class AdLinearListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AdContainerView adContainer;

    @NonNull
    public final LinearLayout llEmpty;

    @NonNull
    public final LinearLayout llFindMore;

    @NonNull
    public final RecyclerView recyclerView;

    public AdLinearListBinding(@NonNull ConstraintLayout root, @NonNull AdContainerView adContainer,
                               @NonNull LinearLayout llEmpty, @NonNull LinearLayout llFindMore,
                               @NonNull RecyclerView recyclerView) {
        this.root = root;
        this.adContainer = adContainer;
        this.llEmpty = llEmpty;
        this.llFindMore = llFindMore;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static AdLinearListBinding bind(@NonNull View rootView) {
        // Casting rootView requires a ConstraintLayout root. The list comes from the id
        // recycler_view, which does not match the field name.
        return new AdLinearListBinding((ConstraintLayout) rootView,
                BindingViews.find(rootView, R.id.adContainer),
                BindingViews.find(rootView, R.id.llEmpty),
                BindingViews.find(rootView, R.id.llFindMore),
                BindingViews.find(rootView, R.id.recycler_view));
    }

    @NonNull
    public static AdLinearListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is handed to the inflater even when not attaching, so the root's layout
        // attributes become LayoutParams that suit that parent's type.
        View root = inflater.inflate(R.layout.ad_linear_list, parent, false);
        // Attaching is done by hand after inflation; when attachToParent is true the parent must
        // be non-null or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
