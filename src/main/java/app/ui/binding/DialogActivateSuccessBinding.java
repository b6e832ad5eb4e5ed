package app.ui.binding;

import ads.binding.BindingViews;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import com.ikeyboard.theme.pink.rgb.heart.R;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the layout this binding is inflated from, under the names its callers read.
 */
public final class DialogActivateSuccessBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View vRoot;

    public DialogActivateSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull View vRoot) {
        this.rootView = rootView;
        this.vRoot = vRoot;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogActivateSuccessBinding bind(@NonNull View rootView) {
        return new DialogActivateSuccessBinding((ConstraintLayout) rootView,
                BindingViews.find(rootView, R.id.vRoot));
    }

    @NonNull
    public static DialogActivateSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_activate_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
