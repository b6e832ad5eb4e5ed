package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.common.widgets.HorizontalRecyclerView;

/**
 * Binds a RelativeLayout root and its single HorizontalRecyclerView. Both references are set once
 * and never change.
 */
public final class RecyclerBinding implements ViewBinding {
    @NonNull
    public final HorizontalRecyclerView list;

    @NonNull
    public final RelativeLayout root;

    public RecyclerBinding(@NonNull RelativeLayout root, @NonNull HorizontalRecyclerView list) {
        this.root = root;
        this.list = list;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
