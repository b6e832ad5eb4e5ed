/*
 * Binds the circle_ad layout: a FrameLayout with an ad container, an unlock button, a circular
 * image, a Lottie animation view, two side frames, a title and an included progress block. inflate
 * always builds it detached. bind resolves each child by id and wraps the progress child in a
 * ProgressTextBinding2 before calling the constructor.
 */
package app.ui.binding;

import ads.binding.BindingViews;
import android.view.LayoutInflater;
import com.ikeyboard.theme.pink.rgb.heart.R;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.bralerix.plugin.ad.AdContainerView;
import com.bralerix.ui.weiget.CenterTextLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class CircleAdBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final AdContainerView adContainer;

    @NonNull
    public final CenterTextLayout btnUnlock;

    @NonNull
    public final CircleImageView circleAiImage;

    @NonNull
    public final FrameLayout leftFrame;

    @NonNull
    public final FrameLayout rightFrame;

    @NonNull
    public final LottieAnimationView lottieAi;

    @NonNull
    public final ProgressTextBinding2 progressBarDownload;

    @NonNull
    public final AppCompatTextView tvUnlockTitle;

    /**
     * leftFrame and rightFrame share a type, so their order must match bind, where leftFrame is
     * passed first; a swap would still compile.
     */
    public CircleAdBinding(@NonNull FrameLayout root, @NonNull AdContainerView adContainer,
                           @NonNull CenterTextLayout btnUnlock, @NonNull CircleImageView circleAiImage,
                           @NonNull FrameLayout leftFrame, @NonNull FrameLayout rightFrame, @NonNull LottieAnimationView lottieAi,
                           @NonNull ProgressTextBinding2 progressBarDownload, @NonNull AppCompatTextView tvUnlockTitle) {
        this.root = root;
        this.adContainer = adContainer;
        this.btnUnlock = btnUnlock;
        this.circleAiImage = circleAiImage;
        this.leftFrame = leftFrame;
        this.rightFrame = rightFrame;
        this.lottieAi = lottieAi;
        this.progressBarDownload = progressBarDownload;
        this.tvUnlockTitle = tvUnlockTitle;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static CircleAdBinding bind(@NonNull View rootView) {
        // The nested ProgressTextBinding2.bind throws NullPointerException naming the missing id
        // if the progressBarDownload child lacks any of its three views, so the whole bind fails.
        return new CircleAdBinding((FrameLayout) rootView,
                BindingViews.find(rootView, R.id.adContainer),
                BindingViews.find(rootView, R.id.btnUnlock),
                BindingViews.find(rootView, R.id.circleAiImage),
                BindingViews.find(rootView, R.id.leftFrame),
                BindingViews.find(rootView, R.id.rightFrame),
                BindingViews.find(rootView, R.id.lottieAi),
                ProgressTextBinding2.bind(BindingViews.find(rootView, R.id.progressBarDownload)),
                BindingViews.find(rootView, R.id.tvUnlockTitle));
    }

    @NonNull
    public static CircleAdBinding inflate(@NonNull LayoutInflater inflater) {
        // The view is created with a null parent and not attached; the caller adds it and supplies
        // LayoutParams.
        return bind(inflater.inflate(R.layout.circle_ad, null, false));
    }
}
