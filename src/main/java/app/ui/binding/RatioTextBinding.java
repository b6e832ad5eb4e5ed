/*
 * Binds a RatioFrameLayout root and one title text fetched by id. There is only bind, so inflating
 * and attaching are left to the caller.
 */
package app.ui.binding;

import ads.binding.BindingViews;
import com.ikeyboard.theme.pink.rgb.heart.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.bralerix.widget.RatioFrameLayout;

public final class RatioTextBinding implements ViewBinding {

    @NonNull
    public final RatioFrameLayout root;

    @NonNull
    public final AppCompatTextView titleText;

    public RatioTextBinding(@NonNull RatioFrameLayout root, @NonNull AppCompatTextView titleText) {
        this.root = root;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static RatioTextBinding bind(@NonNull View rootView) {
        // The bound view must be a RatioFrameLayout, or the cast throws ClassCastException before
        // the title is looked up.
        return new RatioTextBinding((RatioFrameLayout) rootView,
                BindingViews.find(rootView, R.id.titleText));
    }
}
