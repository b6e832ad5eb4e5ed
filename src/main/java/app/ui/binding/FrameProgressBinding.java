/*
 * Wraps item_mix_loading, a FrameLayout root with one ProgressBar. inflate builds the tree and
 * passes it to bind, which casts the root and fetches the bar by id through BindingViews.find.
 * That class is written with its full package name because it is not imported here.
 */
package app.ui.binding;

import com.ikeyboard.theme.pink.rgb.heart.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class FrameProgressBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final ProgressBar progressBar;

    public FrameProgressBinding(@NonNull FrameLayout rootView,
            @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * attachToParent true needs a non-null parent, because addView happens before bind.
     */
    @NonNull
    public static FrameProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_mix_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrameProgressBinding bind(@NonNull View rootView) {
        // The cast fails with ClassCastException when the view is not a FrameLayout.
        return new FrameProgressBinding((FrameLayout) rootView,
                ads.binding.BindingViews.find(rootView, R.id.progressBar));
    }
}
