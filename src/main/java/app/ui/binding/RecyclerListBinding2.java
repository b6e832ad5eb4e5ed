/*
 * Binds item_mix_banner_group, a RelativeLayout with one RecyclerView under the ID list. It
 * follows the same inflate-then-bind path as RecyclerBinding but holds a plain RecyclerView field.
 */
package app.ui.binding;

import com.ikeyboard.theme.pink.rgb.heart.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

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

    @NonNull
    public static RecyclerListBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout parameters here, and with attachToParent true it must be
        // non-null for addView. The view passed to bind is the inflated layout's own root.
        View root = inflater.inflate(R.layout.item_mix_banner_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerListBinding2 bind(@NonNull View rootView) {
        return new RecyclerListBinding2((RelativeLayout) rootView,
                ads.binding.BindingViews.find(rootView, R.id.list));
    }
}
