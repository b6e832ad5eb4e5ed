package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View references for a RelativeLayout with a RecyclerView and a text view.
 */
public final class RecyclerTextBinding2 implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView textView;

    public RecyclerTextBinding2(@NonNull RelativeLayout root, @NonNull RecyclerView recyclerView,
                                @NonNull AppCompatTextView textView) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.textView = textView;
    }

    /**
     * Always returns the RelativeLayout root.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
