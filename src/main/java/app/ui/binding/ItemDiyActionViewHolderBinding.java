package app.ui.binding;

import ads.binding.BindingViews;
import com.ikeyboard.theme.pink.rgb.heart.R;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the layout this binding is inflated from, under the names its callers read.
 */
public final class ItemDiyActionViewHolderBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final AppCompatTextView title;

    public ItemDiyActionViewHolderBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView image, @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.image = image;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDiyActionViewHolderBinding bind(@NonNull View rootView) {
        return new ItemDiyActionViewHolderBinding((ConstraintLayout) rootView,
                BindingViews.find(rootView, R.id.image),
                BindingViews.find(rootView, R.id.title));
    }
}
