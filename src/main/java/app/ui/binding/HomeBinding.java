/*
 * Holds fixed references to a ConstraintLayout root and nine views beneath it: an ad container, a
 * banner, a Group, a close image, an upgrade text, a status page view, two more texts and a plain
 * View. Instances come from the public constructor, which stores each argument as given, and
 * getRoot returns the ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.bralerix.plugin.ad.AdContainerView;
import com.bralerix.ui.banner.BannerView;
import com.bralerix.ui.weiget.StatusPageView;

public final class HomeBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final AdContainerView adContainerView;
    @NonNull
    public final BannerView bannerView;
    /**
     * group is a ConstraintLayout Group, which controls the visibility of the views it references
     * instead of holding children.
     */
    @NonNull
    public final Group group;
    @NonNull
    public final AppCompatImageView close;
    @NonNull
    public final AppCompatTextView upgrade;
    @NonNull
    public final StatusPageView statusPageView;
    @NonNull
    public final AppCompatTextView textTwo;
    @NonNull
    public final AppCompatTextView textThree;
    @NonNull
    public final View view;

    public HomeBinding(@NonNull ConstraintLayout constraintLayout,
            @NonNull AdContainerView adContainerView,
            @NonNull BannerView bannerView,
            @NonNull Group group,
            @NonNull AppCompatImageView close,
            @NonNull AppCompatTextView upgrade,
            @NonNull StatusPageView statusPageView,
            @NonNull AppCompatTextView textTwo,
            @NonNull AppCompatTextView textThree,
            @NonNull View view) {
        this.constraintLayout = constraintLayout;
        this.adContainerView = adContainerView;
        this.bannerView = bannerView;
        this.group = group;
        this.close = close;
        this.upgrade = upgrade;
        this.statusPageView = statusPageView;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.view = view;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return constraintLayout;
    }
}
