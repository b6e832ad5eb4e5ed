/*
 * Wraps the LinearLayout root of item_subscribe_header in a ViewBinding, with no references to any
 * children.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.ikeyboard.theme.pink.rgb.heart.R;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LinearRootBinding2 implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    public LinearRootBinding2(@NonNull LinearLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static LinearRootBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // parent only supplies layout parameters and is never attached to, so the caller adds the
        // returned root itself. A root of any other type fails the cast.
        return new LinearRootBinding2((LinearLayout) inflater.inflate(R.layout.item_subscribe_header, parent, false));
    }

}
