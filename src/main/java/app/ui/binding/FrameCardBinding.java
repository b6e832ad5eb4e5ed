/*
 * Binds item_auto_wall_detail: a FrameLayout root with a CardView, an unlock layout, a preview
 * image and an included progress layout. bind casts the root, resolves the three plain children,
 * and wraps the view under R.id.progressLoading with DownloadProgressBinding.bind as the last
 * argument. inflate always ends in bind, and every reference is final once the constructor
 * returns.
 */
package app.ui.binding;

import ads.binding.BindingViews;
import com.ikeyboard.theme.pink.rgb.heart.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.bralerix.widget.RatioImageView;
import com.bralerix.ui.weiget.CenterTextLayout;

import androidx.viewbinding.ViewBinding;

/**
 * previewIV is the com.common.widgets RatioImageView. progressLoading is its own binding object,
 * reached through this field rather than as a View.
 */
public final class FrameCardBinding implements ViewBinding {

    @NonNull
    public final FrameLayout root;

    /**
     * A CardView distinct from root, which is the FrameLayout returned by getRoot.
     */
    @NonNull
    public final androidx.cardview.widget.CardView cardRoot;

    @NonNull
    public final CenterTextLayout clUnlock;

    @NonNull
    public final RatioImageView previewIV;

    @NonNull
    public final DownloadProgressBinding progressLoading;

    public FrameCardBinding(@NonNull FrameLayout root,
            @NonNull androidx.cardview.widget.CardView cardRoot, @NonNull CenterTextLayout clUnlock,
            @NonNull RatioImageView previewIV, @NonNull DownloadProgressBinding progressLoading) {
        this.root = root;
        this.cardRoot = cardRoot;
        this.clUnlock = clUnlock;
        this.previewIV = previewIV;
        this.progressLoading = progressLoading;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static FrameCardBinding bind(@NonNull View rootView) {
        // The root must be a FrameLayout. The arguments follow the constructor order: cardRoot,
        // clUnlock, previewIV, then the nested progress binding.
        return new FrameCardBinding((FrameLayout) rootView,
                BindingViews.find(rootView, R.id.cardRoot),
                BindingViews.find(rootView, R.id.clUnlock),
                BindingViews.find(rootView, R.id.previewIV),
                DownloadProgressBinding.bind(BindingViews.find(rootView, R.id.progressLoading)));
    }

    @NonNull
    public static FrameCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates item_auto_wall_detail with parent for layout params only; adding it is left to
        // the branch below.
        View root = inflater.inflate(R.layout.item_auto_wall_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
