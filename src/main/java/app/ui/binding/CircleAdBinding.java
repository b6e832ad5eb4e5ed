package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.bralerix.plugin.ad.AdContainerView;
import com.bralerix.ui.weiget.CenterTextLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * View references for a FrameLayout holding an ad container, a circular image, two side frames, a
 * Lottie animation and a text view.
 */
public final class CircleAdBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final AdContainerView adContainer;

    @NonNull
    public final CenterTextLayout centerTextLayout;

    @NonNull
    public final CircleImageView circleImage;

    @NonNull
    public final FrameLayout leftFrame;

    @NonNull
    public final FrameLayout rightFrame;

    @NonNull
    public final LottieAnimationView lottieView;

    /**
     * Binding of an included progress layout. ProgressTextBinding2.bind requires all three
     * progress views inside it.
     */
    @NonNull
    public final ProgressTextBinding2 includedBinding;

    @NonNull
    public final AppCompatTextView textView;

    public CircleAdBinding(@NonNull FrameLayout root, @NonNull AdContainerView adContainer,
                           @NonNull CenterTextLayout centerTextLayout, @NonNull CircleImageView circleImage,
                           @NonNull FrameLayout leftFrame, @NonNull FrameLayout rightFrame, @NonNull LottieAnimationView lottieView,
                           @NonNull ProgressTextBinding2 includedBinding, @NonNull AppCompatTextView textView) {
        this.root = root;
        this.adContainer = adContainer;
        this.centerTextLayout = centerTextLayout;
        this.circleImage = circleImage;
        this.leftFrame = leftFrame;
        this.rightFrame = rightFrame;
        this.lottieView = lottieView;
        this.includedBinding = includedBinding;
        this.textView = textView;
    }

    /**
     * Always returns the FrameLayout root.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
