/*
 * Holds a FrameLayout root, a list and a status page view supplied by the caller; with no bind or
 * inflate, the caller must find these views itself.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bralerix.ui.weiget.StatusPageView;

public final class FrameStatusBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final RecyclerView moreRV;

    @NonNull
    public final StatusPageView statusPage;

    /**
     * Stores the three references as given, with no lookup or check.
     */
    public FrameStatusBinding(@NonNull FrameLayout root, @NonNull RecyclerView moreRV,
                              @NonNull StatusPageView statusPage) {
        this.root = root;
        this.moreRV = moreRV;
        this.statusPage = statusPage;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
