package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bralerix.ui.weiget.CenterTextLayout;
import com.bralerix.ui.weiget.StatusPageView;

import androidx.viewbinding.ViewBinding;

/**
 * centerTop and centerBottom share a type, so swapping them in the constructor compiles but binds
 * each to the other's view. getRoot returns the ConstraintLayout root.
 */
public final class PagerBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;


    @NonNull
    public final CenterTextLayout centerTop;

    @NonNull
    public final CenterTextLayout centerBottom;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final StatusPageView statusPage;

    @NonNull
    public final ViewPager2 pager;

    public PagerBinding(@NonNull ConstraintLayout root, @NonNull CenterTextLayout centerTop,
        @NonNull CenterTextLayout centerBottom, @NonNull RecyclerView recycler,
        @NonNull StatusPageView statusPage, @NonNull ViewPager2 pager) {
        this.root = root;
        this.centerTop = centerTop;
        this.centerBottom = centerBottom;
        this.recycler = recycler;
        this.statusPage = statusPage;
        this.pager = pager;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
