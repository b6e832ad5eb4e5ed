package app.ui.binding;

import ads.binding.BindingViews;
import android.view.LayoutInflater;
import com.ikeyboard.theme.pink.rgb.heart.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bralerix.plugin.ad.AdContainerView;

/**
 * Binding for a ConstraintLayout root with an ad container, two images, a list and three texts.
 * Every field is final and set once.
 */
public final class ActivityCoolFontDetailDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AdContainerView adContainer;

    @NonNull
    public final AppCompatImageView btnUnlock;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final RecyclerView recyclerList;

    @NonNull
    public final AppCompatTextView tvApply;

    @NonNull
    public final AppCompatTextView tvDownloading;

    @NonNull
    public final AppCompatTextView tvZalleRioTitle;


    /**
     * btnUnlock and ivClose share a type, as do tvApply, tvDownloading and tvZalleRioTitle. A
     * swapped argument compiles but binds the wrong view, so callers must keep this order.
     */
    public ActivityCoolFontDetailDialogBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AdContainerView adContainer,
            @NonNull AppCompatImageView btnUnlock,
            @NonNull AppCompatImageView ivClose,
            @NonNull RecyclerView recyclerList,
            @NonNull AppCompatTextView tvApply,
            @NonNull AppCompatTextView tvDownloading,
            @NonNull AppCompatTextView tvZalleRioTitle
    ) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.btnUnlock = btnUnlock;
        this.ivClose = ivClose;
        this.recyclerList = recyclerList;
        this.tvApply = tvApply;
        this.tvDownloading = tvDownloading;
        this.tvZalleRioTitle = tvZalleRioTitle;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCoolFontDetailDialogBinding bind(@NonNull View rootView) {
        return new ActivityCoolFontDetailDialogBinding((ConstraintLayout) rootView,
                BindingViews.find(rootView, R.id.adContainer),
                BindingViews.find(rootView, R.id.btnUnlock),
                BindingViews.find(rootView, R.id.ivClose),
                BindingViews.find(rootView, R.id.recyclerList),
                BindingViews.find(rootView, R.id.tvApply),
                BindingViews.find(rootView, R.id.tvDownloading),
                BindingViews.find(rootView, R.id.tvZalleRioTitle));
    }

    @NonNull
    public static ActivityCoolFontDetailDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_cool_font_detail_dialog, null, false));
    }
}
