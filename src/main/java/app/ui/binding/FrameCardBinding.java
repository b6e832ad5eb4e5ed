package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.bralerix.widget.RatioImageView;
import com.bralerix.ui.weiget.CenterTextLayout;

import androidx.viewbinding.ViewBinding;

/**
 * ratioImage is the com.common.widgets RatioImageView. cardInclude is its own binding object,
 * reached through this field rather than as a View.
 */
public final class FrameCardBinding implements ViewBinding {

    @NonNull
    public final FrameLayout root;

    @NonNull
    public final androidx.cardview.widget.CardView card;

    @NonNull
    public final CenterTextLayout centerText;

    @NonNull
    public final RatioImageView ratioImage;

    @NonNull
    public final ProgressOnlyBinding cardInclude;

    public FrameCardBinding(@NonNull FrameLayout root,
            @NonNull androidx.cardview.widget.CardView card, @NonNull CenterTextLayout centerText,
            @NonNull RatioImageView ratioImage, @NonNull ProgressOnlyBinding cardInclude) {
        this.root = root;
        this.card = card;
        this.centerText = centerText;
        this.ratioImage = ratioImage;
        this.cardInclude = cardInclude;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
