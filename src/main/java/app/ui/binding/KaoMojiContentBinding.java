package app.ui.binding;

import ads.binding.BindingViews;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import com.ikeyboard.theme.pink.rgb.heart.R;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.bralerix.plugin.ad.AdContainerView;
import com.bralerix.ui.weiget.CenterTextLayout;
import com.bralerix.ui.weiget.StatusPageView;

/**
 * Views of the layout this binding is inflated from, under the names its callers read.
 */
public final class KaoMojiContentBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AdContainerView adContainer;

    @NonNull
    public final AppCompatTextView btnApply;

    @NonNull
    public final CenterTextLayout btnUnlock;

    @NonNull
    public final CardView cardContent;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final AppCompatImageView ivShare;

    @NonNull
    public final RecyclerView recyclerList;

    @NonNull
    public final AppCompatTextView tvDownloading;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final StatusPageView viewDetailStatus;

    public KaoMojiContentBinding(@NonNull ConstraintLayout rootView, @NonNull AdContainerView adContainer, @NonNull AppCompatTextView btnApply, @NonNull CenterTextLayout btnUnlock, @NonNull CardView cardContent, @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivShare, @NonNull RecyclerView recyclerList, @NonNull AppCompatTextView tvDownloading, @NonNull AppCompatTextView tvTitle, @NonNull StatusPageView viewDetailStatus) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.btnApply = btnApply;
        this.btnUnlock = btnUnlock;
        this.cardContent = cardContent;
        this.ivClose = ivClose;
        this.ivShare = ivShare;
        this.recyclerList = recyclerList;
        this.tvDownloading = tvDownloading;
        this.tvTitle = tvTitle;
        this.viewDetailStatus = viewDetailStatus;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static KaoMojiContentBinding bind(@NonNull View rootView) {
        return new KaoMojiContentBinding((ConstraintLayout) rootView,
                BindingViews.find(rootView, R.id.adContainer),
                BindingViews.find(rootView, R.id.btnApply),
                BindingViews.find(rootView, R.id.btnUnlock),
                BindingViews.find(rootView, R.id.cardContent),
                BindingViews.find(rootView, R.id.ivClose),
                BindingViews.find(rootView, R.id.ivShare),
                BindingViews.find(rootView, R.id.recyclerList),
                BindingViews.find(rootView, R.id.tvDownloading),
                BindingViews.find(rootView, R.id.tvTitle),
                BindingViews.find(rootView, R.id.viewDetailStatus));
    }

    @NonNull
    public static KaoMojiContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.kao_moji_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
