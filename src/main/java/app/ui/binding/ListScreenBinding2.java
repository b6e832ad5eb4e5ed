package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Screen binding with a toolbar and a list; getRoot returns linearLayout, not the recycler or the
 * toolbar, and none of the references can change.
 */
public final class ListScreenBinding2 implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Toolbar toolbar;

    public ListScreenBinding2(@NonNull LinearLayout linearLayout,
            @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar) {
        this.linearLayout = linearLayout;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return linearLayout;
    }

}
