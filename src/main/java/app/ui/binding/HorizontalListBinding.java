/*
 * Binds a ConstraintLayout holding a horizontal list and two text views. bind finds the three
 * children by id. inflate builds the horizontal_list layout, attaches it to the parent only on
 * request, and then binds it.
 */
package app.ui.binding;

import ads.binding.BindingViews;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import com.ikeyboard.theme.pink.rgb.heart.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.common.widgets.HorizontalRecyclerView;

import androidx.viewbinding.ViewBinding;

public final class HorizontalListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    
    @NonNull
    public final HorizontalRecyclerView listView;
    
    @NonNull
    public final AppCompatTextView textA;
    
    @NonNull
    public final AppCompatTextView textB;
    
    /**
     * textA and textB have the same type, so their order here and in bind must match. Otherwise
     * each field points at the other's view.
     */
    public HorizontalListBinding(@NonNull ConstraintLayout rootView, @NonNull HorizontalRecyclerView listView, @NonNull AppCompatTextView textA, @NonNull AppCompatTextView textB) {
        this.rootView = rootView;
        this.listView = listView;
        this.textA = textA;
        this.textB = textB;
    }
    
    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static HorizontalListBinding bind(@NonNull View rootView) {
        // The root cast throws ClassCastException when the layout root is not a ConstraintLayout.
        return new HorizontalListBinding((ConstraintLayout) rootView,
                BindingViews.find(rootView, R.id.listView),
                BindingViews.find(rootView, R.id.textA),
                BindingViews.find(rootView, R.id.textB));
    }

    @NonNull
    public static HorizontalListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.horizontal_list, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, and parent must then be non-null.
            parent.addView(root);
        }
        return bind(root);
    }
}
