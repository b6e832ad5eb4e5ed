/*
 * Binds the lottie_item layout: a RelativeLayout root holding a circular image, a
 * LottieAnimationView and a text view. inflate creates the views detached from parent, attaches
 * them only when attachToParent is true, and hands the root to bind. bind casts the root and
 * fetches each child by id through BindingViews.find.
 */
package app.ui.binding;

import ads.binding.BindingViews;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import com.ikeyboard.theme.pink.rgb.heart.R;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.airbnb.lottie.LottieAnimationView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * ratioImage (id animEntity) is the CircleImageView and lottieAi the LottieAnimationView.
 * relativeLayout is the root returned.
 */
public final class LottieItemBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final RelativeLayout relativeLayout;
    @NonNull
    public final CircleImageView ratioImage;
    @NonNull
    public final LottieAnimationView lottieAi;
    @NonNull
    public final AppCompatTextView tvAiDot;

    public LottieItemBinding(@NonNull RelativeLayout relativeLayout,
            @NonNull CircleImageView ratioImage,
            @NonNull LottieAnimationView lottieAi,
            @NonNull AppCompatTextView tvAiDot) {
        this.relativeLayout = relativeLayout;
        this.ratioImage = ratioImage;
        this.lottieAi = lottieAi;
        this.tvAiDot = tvAiDot;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return relativeLayout;
    }

    @NonNull
    public static LottieItemBinding bind(@NonNull View rootView) {
        // The ids are passed in constructor order (animEntity, lottieAi, tvAiDot); the three
        // fields have different types, so swapping two ids would put a view into a field of the
        // wrong type.
        return new LottieItemBinding((RelativeLayout) rootView,
                BindingViews.find(rootView, R.id.animEntity),
                BindingViews.find(rootView, R.id.lottieAi),
                BindingViews.find(rootView, R.id.tvAiDot));
    }

    @NonNull
    public static LottieItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.lottie_item, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
