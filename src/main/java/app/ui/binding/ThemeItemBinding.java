package app.ui.binding;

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

}
