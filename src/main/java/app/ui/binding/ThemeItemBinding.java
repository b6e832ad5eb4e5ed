package app.ui.binding;

import ads.binding.BindingViews;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import com.ikeyboard.theme.pink.rgb.heart.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.bralerix.widget.RatioFrameLayout;
import com.bralerix.widget.RatioImageView;

/**
 * Holds fixed references to the views of one theme item layout; every field is final, so a binding
 * never switches to other views after construction.
 */
public final class ThemeItemBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final RatioFrameLayout ratioFrameLayout;
    @NonNull
    public final AppCompatImageView appCompatImageView;
    @NonNull
    public final RatioImageView previewBackgroundRi;
    @NonNull
    public final RatioImageView previewThreeRi;
    @NonNull
    public final RatioImageView previewFourRi;
    @NonNull
    public final RatioImageView previewOneRi;
    @NonNull
    public final RatioImageView previewFiveRi;
    @NonNull
    public final TextView textView;

    public ThemeItemBinding(@NonNull LinearLayout linearLayout,
            @NonNull RatioFrameLayout ratioFrameLayout,
            @NonNull AppCompatImageView appCompatImageView,
            @NonNull RatioImageView previewBackgroundRi,
            @NonNull RatioImageView previewThreeRi,
            @NonNull RatioImageView previewFourRi,
            @NonNull RatioImageView previewOneRi,
            @NonNull RatioImageView previewFiveRi,
            @NonNull TextView textView) {
        this.linearLayout = linearLayout;
        this.ratioFrameLayout = ratioFrameLayout;
        this.appCompatImageView = appCompatImageView;
        this.previewBackgroundRi = previewBackgroundRi;
        this.previewThreeRi = previewThreeRi;
        this.previewFourRi = previewFourRi;
        this.previewOneRi = previewOneRi;
        this.previewFiveRi = previewFiveRi;
        this.textView = textView;
    }

    /**
     * The root handed to callers is linearLayout; no other field is returned from here.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return linearLayout;
    }

    @NonNull
    public static ThemeItemBinding bind(@NonNull View rootView) {
        return new ThemeItemBinding((LinearLayout) rootView,
                BindingViews.find(rootView, R.id.ratioFrameLayout),
                BindingViews.find(rootView, R.id.appCompatImageView),
                BindingViews.find(rootView, R.id.previewBackgroundRi),
                BindingViews.find(rootView, R.id.previewThreeRi),
                BindingViews.find(rootView, R.id.previewFourRi),
                BindingViews.find(rootView, R.id.previewOneRi),
                BindingViews.find(rootView, R.id.previewFiveRi),
                BindingViews.find(rootView, R.id.textView));
    }

    @NonNull
    public static ThemeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.theme_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
