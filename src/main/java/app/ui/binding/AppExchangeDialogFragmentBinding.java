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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the layout this binding is inflated from, under the names its callers read.
 */
public final class AppExchangeDialogFragmentBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final AppCompatImageView ivPicture;

    @NonNull
    public final AppCompatTextView tvGet;

    @NonNull
    public final AppCompatTextView tvLater;

    @NonNull
    public final AppCompatTextView tvTitle1;

    @NonNull
    public final AppCompatTextView tvTitle2;

    public AppExchangeDialogFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivPicture, @NonNull AppCompatTextView tvGet, @NonNull AppCompatTextView tvLater, @NonNull AppCompatTextView tvTitle1, @NonNull AppCompatTextView tvTitle2) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivPicture = ivPicture;
        this.tvGet = tvGet;
        this.tvLater = tvLater;
        this.tvTitle1 = tvTitle1;
        this.tvTitle2 = tvTitle2;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static AppExchangeDialogFragmentBinding bind(@NonNull View rootView) {
        return new AppExchangeDialogFragmentBinding((ConstraintLayout) rootView,
                BindingViews.find(rootView, R.id.ivClose),
                BindingViews.find(rootView, R.id.ivPicture),
                BindingViews.find(rootView, R.id.tvGet),
                BindingViews.find(rootView, R.id.tvLater),
                BindingViews.find(rootView, R.id.tvTitle1),
                BindingViews.find(rootView, R.id.tvTitle2));
    }

    @NonNull
    public static AppExchangeDialogFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.app_exchange_dialog_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
