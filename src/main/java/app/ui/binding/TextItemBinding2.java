/*
 * Binds R.layout.item_auto_wall_time: a ConstraintLayout root with a single tvTime text view.
 * inflate builds the row, and bind casts the root and finds the text view by id.
 */
package app.ui.binding;

import ads.binding.BindingViews;
import com.ikeyboard.theme.pink.rgb.heart.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TextItemBinding2 implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView tvTime;

    public TextItemBinding2(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvTime) {
        this.rootView = rootView;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * The cast to ConstraintLayout throws ClassCastException if the layout's root changes type.
     * The tvTime lookup goes through BindingViews.find.
     */
    @NonNull
    public static TextItemBinding2 bind(@NonNull View rootView) {
        return new TextItemBinding2((ConstraintLayout) rootView, BindingViews.find(rootView, R.id.tvTime));
    }

    /**
     * Inflation uses the parent for layout params only, then adds the row when attachToParent is
     * true, which needs a non-null parent.
     */
    @NonNull
    public static TextItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_auto_wall_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
