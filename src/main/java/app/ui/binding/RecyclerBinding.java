/*
 * Binds the recycler layout, a RelativeLayout root holding one HorizontalRecyclerView under the ID
 * list; inflate builds the tree and then delegates to bind.
 */
package app.ui.binding;

import ads.binding.BindingViews;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import com.ikeyboard.theme.pink.rgb.heart.R;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.common.widgets.HorizontalRecyclerView;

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

    @NonNull
    public static RecyclerBinding bind(@NonNull View rootView) {
        return new RecyclerBinding((RelativeLayout) rootView,
                BindingViews.find(rootView, R.id.list));
    }

    @NonNull
    public static RecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching, so bind gets the layout root for its RelativeLayout cast. A
        // given parent still supplies layout parameters, and attachToParent true requires parent
        // to be non-null.
        View root = inflater.inflate(R.layout.recycler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
