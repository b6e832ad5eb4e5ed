/*
 * Binds the pager layout: a ConstraintLayout root with two CenterTextLayouts, a RecyclerView, a
 * StatusPageView and a ViewPager2. inflate creates the view and bind looks up the five children in
 * constructor order. The class only carries final references and adds no behavior to the views.
 */
package app.ui.binding;

import ads.binding.BindingViews;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import com.ikeyboard.theme.pink.rgb.heart.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bralerix.ui.weiget.CenterTextLayout;
import com.bralerix.ui.weiget.StatusPageView;

import androidx.viewbinding.ViewBinding;

/**
 * ctlCamera and ctlPhoto share a type, so swapping them in the constructor compiles but binds
 * each to the other's view. getRoot returns the ConstraintLayout root.
 */
public final class PagerBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;


    @NonNull
    public final CenterTextLayout ctlCamera;

    @NonNull
    public final CenterTextLayout ctlPhoto;

    /**
     * RecyclerView and ViewPager2 are separate fields; bind finds each under its own id, recycler
     * and pager.
     */
    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final StatusPageView statusPage;

    @NonNull
    public final ViewPager2 pager;

    public PagerBinding(@NonNull ConstraintLayout root, @NonNull CenterTextLayout ctlCamera,
        @NonNull CenterTextLayout ctlPhoto, @NonNull RecyclerView recycler,
        @NonNull StatusPageView statusPage, @NonNull ViewPager2 pager) {
        this.root = root;
        this.ctlCamera = ctlCamera;
        this.ctlPhoto = ctlPhoto;
        this.recycler = recycler;
        this.statusPage = statusPage;
        this.pager = pager;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static PagerBinding bind(@NonNull View rootView) {
        // Lookups follow the constructor order: ctlCamera, ctlPhoto, recycler, statusPage, pager.
        // A non-ConstraintLayout root throws ClassCastException.
        return new PagerBinding((ConstraintLayout) rootView,
                BindingViews.find(rootView, R.id.ctlCamera),
                BindingViews.find(rootView, R.id.ctlPhoto),
                BindingViews.find(rootView, R.id.recycler),
                BindingViews.find(rootView, R.id.statusPage),
                BindingViews.find(rootView, R.id.pager));
    }

    @NonNull
    public static PagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates the pager layout with parent used for layout params. attachToParent decides
        // whether it is added.
        View root = inflater.inflate(R.layout.pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
