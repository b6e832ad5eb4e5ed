package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bralerix.plugin.ad.AdContainerView;

/**
 * View references for a ConstraintLayout with an ad container, two linear layouts and a list.
 */
public final class AdLinearListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AdContainerView adContainer;

    @NonNull
    public final LinearLayout leftLayout;

    @NonNull
    public final LinearLayout rightLayout;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The two LinearLayout arguments share a type, so only their position tells them apart.
     */
    public AdLinearListBinding(@NonNull ConstraintLayout root, @NonNull AdContainerView adContainer,
                               @NonNull LinearLayout leftLayout, @NonNull LinearLayout rightLayout,
                               @NonNull RecyclerView recyclerView) {
        this.root = root;
        this.adContainer = adContainer;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
