package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.bralerix.widget.RatioCardView;

/**
 * A text view with a ratio card; the card itself, not the text, is returned as root, and both
 * references are final.
 */
public final class ItemContentBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final RatioCardView ratioCardView;
    @NonNull
    public final AppCompatTextView appCompatTextView;

    public ItemContentBinding(@NonNull RatioCardView ratioCardView,
            @NonNull AppCompatTextView appCompatTextView) {
        this.ratioCardView = ratioCardView;
        this.appCompatTextView = appCompatTextView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return ratioCardView;
    }

}
