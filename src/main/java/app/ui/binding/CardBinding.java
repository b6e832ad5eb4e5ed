/*
 * Binds a CardView root to its RecyclerView rvAction. inflate builds R.layout.card and hands the
 * root to bind, which casts it and looks up the list by R.id.rvAction through BindingViews.find.
 */
package app.ui.binding;

import ads.binding.BindingViews;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import com.ikeyboard.theme.pink.rgb.heart.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class CardBinding implements ViewBinding {

    @NonNull
    public final CardView rootView;

    @NonNull
    public final RecyclerView rvAction;

    public CardBinding(@NonNull CardView rootView, @NonNull RecyclerView rvAction) {
        this.rootView = rootView;
        this.rvAction = rvAction;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CardBinding bind(@NonNull View rootView) {
        return new CardBinding((CardView) rootView,
                BindingViews.find(rootView, R.id.rvAction));
    }

    /**
     * Inflating against the parent with attachToRoot false lets the parent supply layout params,
     * and the view is added only when attachToParent is true. That path dereferences parent, so
     * parent must then be non-null.
     */
    @NonNull
    public static CardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
