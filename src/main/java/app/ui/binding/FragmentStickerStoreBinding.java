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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds tabs, a pager, a frame and an included binding inside a LinearLayout root.
 */
public final class FragmentStickerStoreBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    
    @NonNull
    public final FrameLayout frame;
    
    @NonNull
    public final TabLayout tabLayout;
    
    @NonNull
    public final ImageItemBinding toolbarLayout;
    
    @NonNull
    public final ViewPager2 viewPager2;
    
    /**
     * toolbarLayout is another binding object, not a view. Its own root is separate from
     * rootView.
     */
    public FragmentStickerStoreBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frame, @NonNull TabLayout tabLayout, @NonNull ImageItemBinding toolbarLayout, @NonNull ViewPager2 viewPager2) {
        this.rootView = rootView;
        this.frame = frame;
        this.tabLayout = tabLayout;
        this.toolbarLayout = toolbarLayout;
        this.viewPager2 = viewPager2;
    }
    
    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentStickerStoreBinding bind(@NonNull View rootView) {
        return new FragmentStickerStoreBinding((LinearLayout) rootView,
                BindingViews.find(rootView, R.id.frame),
                BindingViews.find(rootView, R.id.tab_layout),
                ImageItemBinding.bind(BindingViews.find(rootView, R.id.toolbarLayout)),
                BindingViews.find(rootView, R.id.viewPager2));
    }

    @NonNull
    public static FragmentStickerStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_sticker_store, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
