package app.ui.binding;

import ads.binding.BindingViews;
import com.ikeyboard.theme.pink.rgb.heart.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the layout this binding is inflated from, under the names its callers read.
 */
public final class SolreRaEditBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final AppCompatEditText etSolreRa;

    @NonNull
    public final RelativeLayout rlContent;

    @NonNull
    public final AppCompatTextView tvCount;

    @NonNull
    public final AppCompatTextView tvOk;

    @NonNull
    public final View viewCover;

    public SolreRaEditBinding(@NonNull FrameLayout rootView, @NonNull AppCompatEditText etSolreRa, @NonNull RelativeLayout rlContent, @NonNull AppCompatTextView tvCount, @NonNull AppCompatTextView tvOk, @NonNull View viewCover) {
        this.rootView = rootView;
        this.etSolreRa = etSolreRa;
        this.rlContent = rlContent;
        this.tvCount = tvCount;
        this.tvOk = tvOk;
        this.viewCover = viewCover;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SolreRaEditBinding bind(@NonNull View rootView) {
        return new SolreRaEditBinding((FrameLayout) rootView,
                BindingViews.find(rootView, R.id.etSolreRa),
                BindingViews.find(rootView, R.id.rlContent),
                BindingViews.find(rootView, R.id.tv_count),
                BindingViews.find(rootView, R.id.tvOk),
                BindingViews.find(rootView, R.id.viewCover));
    }
}
