/*
 * Binds item_mix_row_group: a RelativeLayout root holding a DragContainer, an icon, a title and a
 * HorizontalRecyclerView. inflate produces the view and bind looks up the four children by id, in
 * constructor order, before building the instance. References are final and the class holds
 * nothing else.
 */
package app.ui.binding;

import com.ikeyboard.theme.pink.rgb.heart.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.common.widgets.HorizontalRecyclerView;
import com.bralerix.widget.drag.DragContainer;

import androidx.viewbinding.ViewBinding;

public final class DragListBinding2 implements ViewBinding {

    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final DragContainer dragContainer;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final HorizontalRecyclerView horizontalList;

    @NonNull
    public final AppCompatTextView title;

    /**
     * Parameter order is root, dragContainer, icon, horizontalList, title; the two AppCompat types
     * differ, so a swap between icon and title does not compile.
     */
    public DragListBinding2(@NonNull RelativeLayout root, @NonNull DragContainer dragContainer,
        @NonNull AppCompatImageView icon, @NonNull HorizontalRecyclerView horizontalList,
        @NonNull AppCompatTextView title) {
        this.root = root;
        this.dragContainer = dragContainer;
        this.icon = icon;
        this.horizontalList = horizontalList;
        this.title = title;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static DragListBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates item_mix_row_group, whose root must be a RelativeLayout. Parent supplies layout
        // params even when the view is not attached.
        View root = inflater.inflate(R.layout.item_mix_row_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DragListBinding2 bind(@NonNull View rootView) {
        // The root cast fails with ClassCastException for any other root type. The lookups use
        // fully qualified BindingViews, since this file does not import it.
        return new DragListBinding2((RelativeLayout) rootView,
                ads.binding.BindingViews.find(rootView, R.id.dragContainer),
                ads.binding.BindingViews.find(rootView, R.id.icon),
                ads.binding.BindingViews.find(rootView, R.id.horizontalList),
                ads.binding.BindingViews.find(rootView, R.id.title));
    }
}
