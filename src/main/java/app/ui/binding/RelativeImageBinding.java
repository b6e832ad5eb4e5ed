package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a RelativeLayout root holding one image view. Both references are final and come
 * from the constructor.
 */
public final class RelativeImageBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageView imageView;



    public RelativeImageBinding(@NonNull RelativeLayout rootView,  @NonNull AppCompatImageView imageView) {
        this.rootView = rootView;

        this.imageView = imageView;

    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }


}
