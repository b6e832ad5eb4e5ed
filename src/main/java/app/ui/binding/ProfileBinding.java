/*
 * Binds the profile layout: a RelativeLayout root, a CenterTextLayout, a CircleImageView, a
 * FrameLayout, a LottieAnimationView, three AppCompatTextViews and a nested
 * DownloadProgressBinding. bind fetches each child by id with BindingViews.find and builds the
 * nested binding by passing the view found under progressLoading to DownloadProgressBinding.bind.
 * inflate creates the layout detached, attaches it on request and then runs bind.
 */
package app.ui.binding;

import ads.binding.BindingViews;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import com.ikeyboard.theme.pink.rgb.heart.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.airbnb.lottie.LottieAnimationView;
import com.bralerix.ui.weiget.CenterTextLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for the profile layout; progressLoading is a nested binding rather than a view, so reach
 * its views through that object.
 */
public final class ProfileBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final RelativeLayout relativeLayout;
    @NonNull
    public final CenterTextLayout contentLayout;
    @NonNull
    public final CircleImageView avatar;
    /**
     * nameText is typed as a FrameLayout, so it is a container rather than a text view.
     */
    @NonNull
    public final FrameLayout nameText;
    @NonNull
    public final LottieAnimationView animation;
    @NonNull
    public final DownloadProgressBinding progressLoading;
    @NonNull
    public final AppCompatTextView infoText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView title;

    public ProfileBinding(@NonNull RelativeLayout relativeLayout,
            @NonNull CenterTextLayout contentLayout,
            @NonNull CircleImageView avatar,
            @NonNull FrameLayout nameText,
            @NonNull LottieAnimationView animation,
            @NonNull DownloadProgressBinding progressLoading,
            @NonNull AppCompatTextView infoText,
            @NonNull AppCompatTextView subtitleText,
            @NonNull AppCompatTextView title) {
        this.relativeLayout = relativeLayout;
        this.contentLayout = contentLayout;
        this.avatar = avatar;
        this.nameText = nameText;
        this.animation = animation;
        this.progressLoading = progressLoading;
        this.infoText = infoText;
        this.subtitleText = subtitleText;
        this.title = title;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return relativeLayout;
    }

    @NonNull
    public static ProfileBinding bind(@NonNull View rootView) {
        // The root cast is the first argument, so a root that is not a RelativeLayout throws a
        // ClassCastException before any child is looked up.
        return new ProfileBinding((RelativeLayout) rootView,
                BindingViews.find(rootView, R.id.contentLayout),
                BindingViews.find(rootView, R.id.avatar),
                BindingViews.find(rootView, R.id.nameText),
                BindingViews.find(rootView, R.id.animation),
                DownloadProgressBinding.bind(BindingViews.find(rootView, R.id.progressLoading)),
                BindingViews.find(rootView, R.id.infoText),
                BindingViews.find(rootView, R.id.subtitleText),
                BindingViews.find(rootView, R.id.title));
    }

    @NonNull
    public static ProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.profile, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
