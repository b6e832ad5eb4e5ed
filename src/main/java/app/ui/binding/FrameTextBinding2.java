/*
 * Binds a FrameLayout root and one title text found by id. There is only bind, so the caller
 * inflates the layout and attaches it.
 */
package app.ui.binding;

import ads.binding.BindingViews;
import com.ikeyboard.theme.pink.rgb.heart.R;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class FrameTextBinding2 implements ViewBinding {

    @NonNull
    public final FrameLayout root;

    @NonNull
    public final AppCompatTextView titleText;

    public FrameTextBinding2(@NonNull FrameLayout root, @NonNull AppCompatTextView titleText) {
        this.root = root;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static FrameTextBinding2 bind(@NonNull View rootView) {
        // The view passed in must be a FrameLayout, or the cast throws ClassCastException.
        return new FrameTextBinding2((FrameLayout) rootView,
                BindingViews.find(rootView, R.id.titleText));
    }
}
