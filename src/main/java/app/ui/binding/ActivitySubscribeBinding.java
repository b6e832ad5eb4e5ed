package app.ui.binding;

import ads.binding.BindingViews;
import android.view.LayoutInflater;
import com.ikeyboard.theme.pink.rgb.heart.R;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bralerix.ui.weiget.AutoScrollRecyclerView;

/**
 * Binding for a ConstraintLayout root with an AutoScrollRecyclerView beside a plain RecyclerView,
 * two bare View fields, an image, a frame, a Group and a title.
 */
public final class ActivitySubscribeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View overlayView;

    @NonNull
    public final AutoScrollRecyclerView cardRecyclerview;

    @NonNull
    public final AppCompatImageView closeIV;

    @NonNull
    public final FrameLayout continueLayout;

    /**
     * Constraint helper: its visibility applies to every view it references.
     */
    @NonNull
    public final Group ctaGroup;

    @NonNull
    public final View separatorView;

    @NonNull
    public final RecyclerView recyclerItems;

    @NonNull
    public final AppCompatTextView tvPolicy;


    /**
     * overlayView and separatorView are both plain View, so swapping them compiles but binds the
     * wrong views. Every argument is stored as given.
     */
    public ActivitySubscribeBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View overlayView,
            @NonNull AutoScrollRecyclerView autoScrollList,
            @NonNull AppCompatImageView imageView,
            @NonNull FrameLayout frame,
            @NonNull Group group,
            @NonNull View separatorView,
            @NonNull RecyclerView recyclerView,
            @NonNull AppCompatTextView titleText
    ) {
        this.rootView = rootView;
        this.overlayView = overlayView;
        this.cardRecyclerview = autoScrollList;
        this.closeIV = imageView;
        this.continueLayout = frame;
        this.ctaGroup = group;
        this.separatorView = separatorView;
        this.recyclerItems = recyclerView;
        this.tvPolicy = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySubscribeBinding bind(@NonNull View rootView) {
        return new ActivitySubscribeBinding((ConstraintLayout) rootView,
                BindingViews.find(rootView, R.id.overlayView),
                BindingViews.find(rootView, R.id.cardRecyclerview),
                BindingViews.find(rootView, R.id.closeIV),
                BindingViews.find(rootView, R.id.continueLayout),
                BindingViews.find(rootView, R.id.ctaGroup),
                BindingViews.find(rootView, R.id.separatorView),
                BindingViews.find(rootView, R.id.recyclerItems),
                BindingViews.find(rootView, R.id.tvPolicy));
    }

    @NonNull
    public static ActivitySubscribeBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_subscribe, null, false));
    }
}
