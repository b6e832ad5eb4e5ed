/*
 * Wraps the root of the item_subscribe_footer layout in a ViewBinding without keeping references
 * to any of its children.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.ikeyboard.theme.pink.rgb.heart.R;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintRootBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    public ConstraintRootBinding2(@NonNull ConstraintLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }


    @NonNull
    public static ConstraintRootBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // parent only provides layout parameters and the view is not attached to it. The cast
        // throws ClassCastException if the layout's root is not a ConstraintLayout.
        return new ConstraintRootBinding2((ConstraintLayout) inflater.inflate(R.layout.item_subscribe_footer, parent, false));
    }
}
