package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Same shape as RecyclerBinding, but with a plain RecyclerView. The root is a RelativeLayout and
 * both fields are final.
 */
public final class RecyclerListBinding2 implements ViewBinding {
    @NonNull
    public final RecyclerView list;

    @NonNull
    public final RelativeLayout root;

    public RecyclerListBinding2(@NonNull RelativeLayout root, @NonNull RecyclerView list) {
        this.root = root;
        this.list = list;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
