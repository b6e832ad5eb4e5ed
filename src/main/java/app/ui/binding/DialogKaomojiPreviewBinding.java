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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bralerix.plugin.ad.AdContainerView;
import com.bralerix.ui.weiget.StatusPageView;

/**
 * View binding for a frame layout with an ad container, a card holding an icon, list and title,
 * and a status page.
 */
public final class DialogKaomojiPreviewBinding implements ViewBinding {

    @NonNull
    public final FrameLayout root;

    @NonNull
    public final AdContainerView adContainer;
    @NonNull
    public final CardView cvContent;
    @NonNull
    public final ConstraintLayout flContentLayout;
    @NonNull
    public final AppCompatImageView ivClose;
    @NonNull
    public final RecyclerView rvResList;
    @NonNull
    public final AppCompatTextView tvTitle;
    @NonNull
    public final StatusPageView viewDetailStatus;

    /**
     * Argument order must match the fields. cvContent and flContentLayout are separate
     * containers, and only root is returned by getRoot.
     */
    public DialogKaomojiPreviewBinding(@NonNull FrameLayout root, @NonNull AdContainerView adContainer, @NonNull CardView cvContent, @NonNull ConstraintLayout flContentLayout, @NonNull AppCompatImageView ivClose, @NonNull RecyclerView rvResList, @NonNull AppCompatTextView tvTitle, @NonNull StatusPageView viewDetailStatus) {
        this.root = root;
        this.adContainer = adContainer;
        this.cvContent = cvContent;
        this.flContentLayout = flContentLayout;
        this.ivClose = ivClose;
        this.rvResList = rvResList;
        this.tvTitle = tvTitle;
        this.viewDetailStatus = viewDetailStatus;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static DialogKaomojiPreviewBinding bind(@NonNull View rootView) {
        return new DialogKaomojiPreviewBinding((FrameLayout) rootView,
                BindingViews.find(rootView, R.id.adContainer),
                BindingViews.find(rootView, R.id.cvContent),
                BindingViews.find(rootView, R.id.flContentLayout),
                BindingViews.find(rootView, R.id.ivClose),
                BindingViews.find(rootView, R.id.rvResList),
                BindingViews.find(rootView, R.id.tvTitle),
                BindingViews.find(rootView, R.id.viewDetailStatus));
    }

    @NonNull
    public static DialogKaomojiPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_kaomoji_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
