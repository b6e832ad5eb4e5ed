package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * A loading bar, a list and an empty-state text share one LinearLayout root. This class does not
 * decide which of them is visible.
 */
public final class ListWithProgressBinding implements ViewBinding {
    @NonNull public final LinearLayout root;

    @NonNull public final ProgressBar loadingBar;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final AppCompatTextView emptyText;

    public ListWithProgressBinding(
        @NonNull LinearLayout root,
        @NonNull ProgressBar loadingBar,
        @NonNull RecyclerView recyclerView,
        @NonNull AppCompatTextView emptyText
    ) {
        this.root = root;
        this.loadingBar = loadingBar;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }

    @Override
    @NonNull public final View getRoot() { return root; }
}
