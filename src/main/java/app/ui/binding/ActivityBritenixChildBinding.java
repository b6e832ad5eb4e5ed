/*
 * Wraps the views of one screen layout in typed final fields so callers skip repeated lookups. You
 * can call inflate, which builds the layout and passes the root to bind. You can also pass an
 * existing root straight to bind. bind casts the root to ConstraintLayout, finds the eight
 * children by id through BindingViews.find, and gives them to the constructor in its parameter
 * order. Every field is final, so one instance always points at one view tree.
 */
package app.ui.binding;

import ads.binding.BindingViews;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bralerix.plugin.ad.AdContainerView;
import com.ikeyboard.theme.pink.rgb.heart.R;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of a britenix child screen: an ad, a frame, the close and share icons, the
 * unlock/apply buttons, the content and the download state.
 */
public final class ActivityBritenixChildBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    
    @NonNull
    public final AdContainerView adContainer;
    
    @NonNull
    public final AppCompatTextView btnApply;
    
    @NonNull
    public final AppCompatTextView btnUnlock;
    
    @NonNull
    public final FrameLayout frame;
    
    @NonNull
    public final AppCompatImageView ivClose;
    
    @NonNull
    public final AppCompatImageView ivShare;
    
    @NonNull
    public final AppCompatTextView tvContent;
    
    @NonNull
    public final AppCompatTextView tvDownloading;
    
    /**
     * The parameters are positional, and several share a type: four text views and two image
     * views. bind must keep this exact order. Swapping btnApply and btnUnlock would still compile
     * but would wire the wrong buttons.
     */
    public ActivityBritenixChildBinding(@NonNull ConstraintLayout rootView, @NonNull AdContainerView adContainer, @NonNull AppCompatTextView btnApply, @NonNull AppCompatTextView btnUnlock, @NonNull FrameLayout frame, @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivShare, @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvDownloading) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.btnApply = btnApply;
        this.btnUnlock = btnUnlock;
        this.frame = frame;
        this.ivClose = ivClose;
        this.ivShare = ivShare;
        this.tvContent = tvContent;
        this.tvDownloading = tvDownloading;
    }
    
    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBritenixChildBinding bind(@NonNull View rootView) {
        // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
        return new ActivityBritenixChildBinding((ConstraintLayout) rootView,
                BindingViews.find(rootView, R.id.adContainer),
                BindingViews.find(rootView, R.id.btnApply),
                BindingViews.find(rootView, R.id.btnUnlock),
                BindingViews.find(rootView, R.id.frame),
                BindingViews.find(rootView, R.id.ivClose),
                BindingViews.find(rootView, R.id.ivShare),
                BindingViews.find(rootView, R.id.tvContent),
                BindingViews.find(rootView, R.id.tvDownloading));
    }

    @NonNull
    public static ActivityBritenixChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against the parent with attachToParent false lets the parent supply layout
        // params while the view stays detached. The view is attached just below, only when asked,
        // so it is never added twice.
        View root = inflater.inflate(R.layout.activity_britenix_child, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }
}
