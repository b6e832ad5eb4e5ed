/*
 * Holds a header view, a list and a status page inside a ConstraintLayout root, and returns the
 * root through getRoot. There is no bind or inflate, so whoever creates it must find the four
 * views itself and pass them to the constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quaberia.diy.theme.ai.view.BgAiProgressHeaderView;
import com.bralerix.ui.weiget.StatusPageView;

public final class AiProgressHeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final BgAiProgressHeaderView headerView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final StatusPageView statusPageView;

    /**
     * No lookup or check is made here; the fields hold exactly the references passed in.
     */
    public AiProgressHeaderBinding(@NonNull ConstraintLayout root,
                                   @NonNull BgAiProgressHeaderView headerView, @NonNull RecyclerView recyclerView,
                                   @NonNull StatusPageView statusPageView) {
        this.root = root;
        this.headerView = headerView;
        this.recyclerView = recyclerView;
        this.statusPageView = statusPageView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
