/*
 * Binds the ad_status_list layout, which pairs an ad container and a list with a status page view,
 * two icons, a frame and a ConstraintLayout Group. inflate builds or receives the root, bind
 * resolves each child by id, and the constructor stores all of them in final fields.
 */
package app.ui.binding;

import ads.binding.BindingViews;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import com.ikeyboard.theme.pink.rgb.heart.R;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bralerix.plugin.ad.AdContainerView;
import com.bralerix.ui.weiget.StatusPageView;

public final class AdStatusListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AdContainerView adContainer;

    /**
     * A ConstraintLayout Group is not drawn itself; changing its visibility applies that
     * visibility to every view it references in the layout.
     */
    @NonNull
    public final Group group;

    @NonNull
    public final AppCompatImageView leftIcon;

    @NonNull
    public final AppCompatImageView rightIcon;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final StatusPageView statusPageView;

    /**
     * leftIcon and rightIcon share a type, so swapping them in a call compiles but binds the wrong
     * view. bind passes them in the order leftIcon, then rightIcon.
     */
    public AdStatusListBinding(@NonNull ConstraintLayout root, @NonNull AdContainerView adContainer,
                               @NonNull Group group, @NonNull AppCompatImageView leftIcon,
                               @NonNull AppCompatImageView rightIcon, @NonNull FrameLayout frame,
                               @NonNull RecyclerView recyclerView, @NonNull StatusPageView statusPageView) {
        this.root = root;
        this.adContainer = adContainer;
        this.group = group;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.frame = frame;
        this.recyclerView = recyclerView;
        this.statusPageView = statusPageView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static AdStatusListBinding bind(@NonNull View rootView) {
        // The root must be a ConstraintLayout for the cast to succeed, and recyclerView is
        // resolved from the id recycler_view.
        return new AdStatusListBinding((ConstraintLayout) rootView,
                BindingViews.find(rootView, R.id.adContainer),
                BindingViews.find(rootView, R.id.group),
                BindingViews.find(rootView, R.id.leftIcon),
                BindingViews.find(rootView, R.id.rightIcon),
                BindingViews.find(rootView, R.id.frame),
                BindingViews.find(rootView, R.id.recycler_view),
                BindingViews.find(rootView, R.id.statusPageView));
    }

    @NonNull
    public static AdStatusListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.ad_status_list, parent, false);
        // A true attachToParent with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
