package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.airbnb.lottie.LottieAnimationView;
import com.bralerix.ui.weiget.CenterTextLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for the profile layout; profileButton is a nested binding rather than a view, so reach
 * its views through that object.
 */
public final class ProfileBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final RelativeLayout relativeLayout;
    @NonNull
    public final CenterTextLayout centerTextLayout;
    @NonNull
    public final CircleImageView userImage;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final LottieAnimationView imageStar;
    @NonNull
    public final IncludeButtonBinding profileButton;
    @NonNull
    public final AppCompatTextView descContent;
    @NonNull
    public final AppCompatTextView credits;
    @NonNull
    public final AppCompatTextView title;

    public ProfileBinding(@NonNull RelativeLayout relativeLayout,
            @NonNull CenterTextLayout centerTextLayout,
            @NonNull CircleImageView userImage,
            @NonNull FrameLayout frameLayout,
            @NonNull LottieAnimationView imageStar,
            @NonNull IncludeButtonBinding profileButton,
            @NonNull AppCompatTextView descContent,
            @NonNull AppCompatTextView credits,
            @NonNull AppCompatTextView title) {
        this.relativeLayout = relativeLayout;
        this.centerTextLayout = centerTextLayout;
        this.userImage = userImage;
        this.frameLayout = frameLayout;
        this.imageStar = imageStar;
        this.profileButton = profileButton;
        this.descContent = descContent;
        this.credits = credits;
        this.title = title;
    }

    /**
     * relativeLayout is the root returned; the nested button binding keeps its own root.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return relativeLayout;
    }

}
