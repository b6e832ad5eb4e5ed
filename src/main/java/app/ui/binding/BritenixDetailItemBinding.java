/*
 * Wraps the item_britenix_detail_grid layout, whose root is a single AppCompatTextView and the
 * only view it binds. inflate and bind both store that one view in root and in textView, so the
 * two fields always refer to the same object.
 */
package app.ui.binding;

import ads.binding.BindingViews;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.ikeyboard.theme.pink.rgb.heart.R;

import java.util.Objects;

public final class BritenixDetailItemBinding implements ViewBinding {

    @NonNull
    public final AppCompatTextView root;

    @NonNull
    public final AppCompatTextView textView;

    public BritenixDetailItemBinding(@NonNull AppCompatTextView root, @NonNull AppCompatTextView textView) {
        this.root = root;
        this.textView = textView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static BritenixDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // This inflate takes no attach flag, so the view always comes back detached and the caller
        // must add it to a parent.
        View root = inflater.inflate(R.layout.item_britenix_detail_grid, parent, false);
        // Throws NullPointerException with the message rootView if the inflater returns null,
        // before the cast is tried.
        Objects.requireNonNull(root, "rootView");
        AppCompatTextView view = (AppCompatTextView) root;
        return new BritenixDetailItemBinding(view, view);
    }

    @NonNull
    public static BritenixDetailItemBinding bind(@NonNull View rootView) {
        return new BritenixDetailItemBinding((AppCompatTextView) rootView,
                (AppCompatTextView) rootView);
    }
}
