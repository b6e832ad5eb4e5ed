package app.ui.binding;

import ads.binding.BindingViews;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import com.ikeyboard.theme.pink.rgb.heart.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.bralerix.plugin.ad.AdContainerView;
import com.google.android.material.tabs.TabLayout;

/**
 * Views of the layout this binding is inflated from, under the names its callers read.
 */
public final class ActivityCreateThemeBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AdContainerView adContainer;

    @NonNull
    public final FrameLayout flPreviewContent;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView ivPreview;

    @NonNull
    public final LinearLayout llAction;

    @NonNull
    public final LinearLayout llNext;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final AppCompatTextView tvSave;

    @NonNull
    public final ViewPager2 viewPager;

    public ActivityCreateThemeBinding(@NonNull ConstraintLayout rootView, @NonNull AdContainerView adContainer, @NonNull FrameLayout flPreviewContent, @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivPreview, @NonNull LinearLayout llAction, @NonNull LinearLayout llNext, @NonNull TabLayout tabLayout, @NonNull AppCompatTextView tvSave, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.flPreviewContent = flPreviewContent;
        this.ivBack = ivBack;
        this.ivPreview = ivPreview;
        this.llAction = llAction;
        this.llNext = llNext;
        this.tabLayout = tabLayout;
        this.tvSave = tvSave;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCreateThemeBinding bind(@NonNull View rootView) {
        return new ActivityCreateThemeBinding((ConstraintLayout) rootView,
                BindingViews.find(rootView, R.id.adContainer),
                BindingViews.find(rootView, R.id.flPreviewContent),
                BindingViews.find(rootView, R.id.ivBack),
                BindingViews.find(rootView, R.id.ivPreview),
                BindingViews.find(rootView, R.id.llAction),
                BindingViews.find(rootView, R.id.llNext),
                BindingViews.find(rootView, R.id.tab_layout),
                BindingViews.find(rootView, R.id.tvSave),
                BindingViews.find(rootView, R.id.view_pager));
    }

    @NonNull
    public static ActivityCreateThemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_create_theme, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
