package app.ui.binding;

import ads.binding.BindingViews;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bralerix.widget.RatioCardView;
import com.ikeyboard.theme.pink.rgb.heart.R;

/**
 * A row of the DIY font list in a ratio card: the preview image or the name in the font, with the
 * selected and loading marks; the card itself is returned as root.
 */
public final class ItemContentBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final RatioCardView ratioCardView;
    @NonNull
    public final AppCompatTextView tvContent;
    @NonNull
    public final AppCompatImageView ivContent;
    @NonNull
    public final View bgSelected;
    @NonNull
    public final AppCompatImageView ivSelected;
    @NonNull
    public final View bgLoading;
    @NonNull
    public final ProgressBar loadingBar;

    public ItemContentBinding(@NonNull RatioCardView ratioCardView,
            @NonNull AppCompatTextView tvContent, @NonNull AppCompatImageView ivContent,
            @NonNull View bgSelected, @NonNull AppCompatImageView ivSelected, @NonNull View bgLoading,
            @NonNull ProgressBar loadingBar) {
        this.ratioCardView = ratioCardView;
        this.tvContent = tvContent;
        this.ivContent = ivContent;
        this.bgSelected = bgSelected;
        this.ivSelected = ivSelected;
        this.bgLoading = bgLoading;
        this.loadingBar = loadingBar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return ratioCardView;
    }

    @NonNull
    public static ItemContentBinding bind(@NonNull View rootView) {
        return new ItemContentBinding((RatioCardView) rootView,
                BindingViews.find(rootView, R.id.tvContent),
                BindingViews.find(rootView, R.id.ivContent),
                BindingViews.find(rootView, R.id.bgSelected),
                BindingViews.find(rootView, R.id.ivSelected),
                BindingViews.find(rootView, R.id.bgLoading),
                BindingViews.find(rootView, R.id.loadingBar));
    }

    @NonNull
    public static ItemContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
