/*
 * Wraps an already built ConstraintLayout as a ViewBinding with no child views. There is no bind
 * or inflate, so the caller supplies the root, and getRoot returns it unchanged.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintRootBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    public ConstraintRootBinding(
            @NonNull ConstraintLayout rootView
    ) {
        this.rootView = rootView;
    }


    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
