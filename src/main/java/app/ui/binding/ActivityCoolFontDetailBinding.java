package app.ui.binding;

import ads.binding.BindingViews;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.ikeyboard.theme.pink.rgb.heart.R;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import android.view.View;

import com.bralerix.plugin.ad.AdContainerView;

/**
 * The cool-font detail page (ZalleRioDetailActivity): the font's name, its letters with the action
 * button, a field to type in the font, the close button and the banner.
 */
public final class ActivityCoolFontDetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AdContainerView adContainer;

    @NonNull
    public final AppCompatEditText editInput;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final RecyclerView recyclerList;

    @NonNull
    public final AppCompatTextView tvTitle;

    public ActivityCoolFontDetailBinding(@NonNull ConstraintLayout rootView, @NonNull AdContainerView adContainer,
            @NonNull AppCompatEditText editInput, @NonNull AppCompatImageView ivClose,
            @NonNull RecyclerView recyclerList, @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.editInput = editInput;
        this.ivClose = ivClose;
        this.recyclerList = recyclerList;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCoolFontDetailBinding bind(@NonNull View rootView) {
        return new ActivityCoolFontDetailBinding((ConstraintLayout) rootView,
                BindingViews.find(rootView, R.id.adContainer),
                BindingViews.find(rootView, R.id.editInput),
                BindingViews.find(rootView, R.id.ivClose),
                BindingViews.find(rootView, R.id.recyclerList),
                BindingViews.find(rootView, R.id.tvTitle));
    }

    @NonNull
    public static ActivityCoolFontDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_cool_font_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
