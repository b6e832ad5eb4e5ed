package app.ui.binding;

import ads.binding.BindingViews;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import com.ikeyboard.theme.pink.rgb.heart.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the layout this binding is inflated from, under the names its callers read.
 */
public final class RedeemDialogBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView closeIV;

    @NonNull
    public final LinearLayout ctaLayout;

    @NonNull
    public final ProgressBar loadingPB;

    @NonNull
    public final FrameLayout loadingView;

    @NonNull
    public final RecyclerView recyclerView;

    public RedeemDialogBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView closeIV, @NonNull LinearLayout ctaLayout, @NonNull ProgressBar loadingPB, @NonNull FrameLayout loadingView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.closeIV = closeIV;
        this.ctaLayout = ctaLayout;
        this.loadingPB = loadingPB;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static RedeemDialogBinding bind(@NonNull View rootView) {
        return new RedeemDialogBinding((ConstraintLayout) rootView,
                BindingViews.find(rootView, R.id.closeIV),
                BindingViews.find(rootView, R.id.ctaLayout),
                BindingViews.find(rootView, R.id.loadingPB),
                BindingViews.find(rootView, R.id.loading_view),
                BindingViews.find(rootView, R.id.recycler_view));
    }

    @NonNull
    public static RedeemDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.redeem_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
