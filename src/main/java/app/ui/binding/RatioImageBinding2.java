package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bralerix.widget.RatioImageView;

/**
 * Pairs a frame layout root with a RatioImageView; getRoot returns the frame, not the image view.
 */
public final class RatioImageBinding2 implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final RatioImageView ratioImageView;

    public RatioImageBinding2(@NonNull FrameLayout rootView, @NonNull RatioImageView ratioImageView) {
        this.rootView = rootView;
        this.ratioImageView = ratioImageView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
