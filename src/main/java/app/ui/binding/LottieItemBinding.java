package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.airbnb.lottie.LottieAnimationView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * animEntity and animationEntity differ despite the near names: the first is the CircleImageView,
 * the second the LottieAnimationView. relativeLayout is the root returned.
 */
public final class LottieItemBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final RelativeLayout relativeLayout;
    @NonNull
    public final CircleImageView animEntity;
    @NonNull
    public final LottieAnimationView animationEntity;
    @NonNull
    public final AppCompatTextView appCompatTextView;

    public LottieItemBinding(@NonNull RelativeLayout relativeLayout,
            @NonNull CircleImageView animEntity,
            @NonNull LottieAnimationView animationEntity,
            @NonNull AppCompatTextView appCompatTextView) {
        this.relativeLayout = relativeLayout;
        this.animEntity = animEntity;
        this.animationEntity = animationEntity;
        this.appCompatTextView = appCompatTextView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return relativeLayout;
    }
}
