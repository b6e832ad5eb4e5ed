package ads.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

/**
 * The lookup every binding of this package makes: a child view by id, or the NullPointerException
 * a missing one gives (as generated view bindings do).
 */
public final class BindingViews {
    private BindingViews() {
    }

    @NonNull
    public static <T extends View> T find(@NonNull View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
