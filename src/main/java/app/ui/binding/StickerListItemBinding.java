package app.ui.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.bralerix.widget.RatioCardView;

/**
 * Views of the layout this binding is inflated from, under the names its callers read.
 */
public final class StickerListItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView btnAdd;

    @NonNull
    public final AppCompatTextView btnAdded;

    @NonNull
    public final RatioCardView cardView1;

    @NonNull
    public final RatioCardView cardView2;

    @NonNull
    public final RatioCardView cardView3;

    @NonNull
    public final RatioCardView cardView4;

    @NonNull
    public final RatioCardView cardView5;

    @NonNull
    public final AppCompatImageView ivPreview1;

    @NonNull
    public final AppCompatImageView ivPreview2;

    @NonNull
    public final AppCompatImageView ivPreview3;

    @NonNull
    public final AppCompatImageView ivPreview4;

    @NonNull
    public final AppCompatImageView ivPreview5;

    @NonNull
    public final TextView tvMore;

    @NonNull
    public final AppCompatTextView tvTitle;

    public StickerListItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView btnAdd, @NonNull AppCompatTextView btnAdded, @NonNull RatioCardView cardView1, @NonNull RatioCardView cardView2, @NonNull RatioCardView cardView3, @NonNull RatioCardView cardView4, @NonNull RatioCardView cardView5, @NonNull AppCompatImageView ivPreview1, @NonNull AppCompatImageView ivPreview2, @NonNull AppCompatImageView ivPreview3, @NonNull AppCompatImageView ivPreview4, @NonNull AppCompatImageView ivPreview5, @NonNull TextView tvMore, @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.btnAdd = btnAdd;
        this.btnAdded = btnAdded;
        this.cardView1 = cardView1;
        this.cardView2 = cardView2;
        this.cardView3 = cardView3;
        this.cardView4 = cardView4;
        this.cardView5 = cardView5;
        this.ivPreview1 = ivPreview1;
        this.ivPreview2 = ivPreview2;
        this.ivPreview3 = ivPreview3;
        this.ivPreview4 = ivPreview4;
        this.ivPreview5 = ivPreview5;
        this.tvMore = tvMore;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
