/*
 * Binds the list_screen2 layout: a LinearLayout root, a RecyclerView under the id list and a
 * Toolbar under the id toolbar. inflate builds the layout without attaching it, adds it to parent
 * only when asked, and then calls bind, which casts the root and passes each id to
 * BindingViews.find.
 */
package app.ui.binding;

import ads.binding.BindingViews;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import com.ikeyboard.theme.pink.rgb.heart.R;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

public final class ListScreenBinding2 implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final Toolbar toolbar;

    public ListScreenBinding2(@NonNull LinearLayout linearLayout,
            @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar) {
        this.linearLayout = linearLayout;
        this.list = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return linearLayout;
    }

    @NonNull
    public static ListScreenBinding2 bind(@NonNull View rootView) {
        // rootView must be a LinearLayout, or the cast throws a ClassCastException.
        return new ListScreenBinding2((LinearLayout) rootView,
                BindingViews.find(rootView, R.id.list),
                BindingViews.find(rootView, R.id.toolbar));
    }

    @NonNull
    public static ListScreenBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_screen2, parent, false);
        // A true attachToParent with a null parent throws a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
