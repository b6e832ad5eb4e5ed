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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the layout this binding is inflated from, under the names its callers read.
 */
public final class KeyboardRalveTraBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CardView cardSelect;

    @NonNull
    public final CardView cardUnSelect;

    @NonNull
    public final AppCompatImageView imgSelectThemePreview;

    @NonNull
    public final AppCompatImageView imgUnSelectThemePreview;

    @NonNull
    public final LinearLayout llSelectApply;

    @NonNull
    public final FrameLayout llSelectControl;

    @NonNull
    public final LinearLayout llSelectLoading;

    @NonNull
    public final LinearLayout llSelectUnlock;

    @NonNull
    public final LinearLayout llUnSelectApply;

    @NonNull
    public final FrameLayout llUnSelectControl;

    @NonNull
    public final LinearLayout llUnSelectLoading;

    @NonNull
    public final LinearLayout llUnSelectUnlock;

    @NonNull
    public final AppCompatTextView progressSelectText;

    @NonNull
    public final AppCompatTextView progressUnSelectText;

    @NonNull
    public final AppCompatTextView tvTitle;

    public KeyboardRalveTraBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardSelect, @NonNull CardView cardUnSelect, @NonNull AppCompatImageView imgSelectThemePreview, @NonNull AppCompatImageView imgUnSelectThemePreview, @NonNull LinearLayout llSelectApply, @NonNull FrameLayout llSelectControl, @NonNull LinearLayout llSelectLoading, @NonNull LinearLayout llSelectUnlock, @NonNull LinearLayout llUnSelectApply, @NonNull FrameLayout llUnSelectControl, @NonNull LinearLayout llUnSelectLoading, @NonNull LinearLayout llUnSelectUnlock, @NonNull AppCompatTextView progressSelectText, @NonNull AppCompatTextView progressUnSelectText, @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.cardSelect = cardSelect;
        this.cardUnSelect = cardUnSelect;
        this.imgSelectThemePreview = imgSelectThemePreview;
        this.imgUnSelectThemePreview = imgUnSelectThemePreview;
        this.llSelectApply = llSelectApply;
        this.llSelectControl = llSelectControl;
        this.llSelectLoading = llSelectLoading;
        this.llSelectUnlock = llSelectUnlock;
        this.llUnSelectApply = llUnSelectApply;
        this.llUnSelectControl = llUnSelectControl;
        this.llUnSelectLoading = llUnSelectLoading;
        this.llUnSelectUnlock = llUnSelectUnlock;
        this.progressSelectText = progressSelectText;
        this.progressUnSelectText = progressUnSelectText;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static KeyboardRalveTraBinding bind(@NonNull View rootView) {
        return new KeyboardRalveTraBinding((ConstraintLayout) rootView,
                BindingViews.find(rootView, R.id.cardSelect),
                BindingViews.find(rootView, R.id.cardUnSelect),
                BindingViews.find(rootView, R.id.imgSelectThemePreview),
                BindingViews.find(rootView, R.id.imgUnSelectThemePreview),
                BindingViews.find(rootView, R.id.llSelectApply),
                BindingViews.find(rootView, R.id.llSelectControl),
                BindingViews.find(rootView, R.id.llSelectLoading),
                BindingViews.find(rootView, R.id.llSelectUnlock),
                BindingViews.find(rootView, R.id.llUnSelectApply),
                BindingViews.find(rootView, R.id.llUnSelectControl),
                BindingViews.find(rootView, R.id.llUnSelectLoading),
                BindingViews.find(rootView, R.id.llUnSelectUnlock),
                BindingViews.find(rootView, R.id.progressSelectText),
                BindingViews.find(rootView, R.id.progressUnSelectText),
                BindingViews.find(rootView, R.id.tvTitle));
    }

    @NonNull
    public static KeyboardRalveTraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.keyboard_ralve_tra, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
