/*
 * Binds the button_panel layout: two buttons, an unlock card with its title, and two included
 * progress layouts held as nested bindings. bind resolves plain views first and then wraps the
 * views found under progressBarDownload and progressLoading with DownloadProgressBinding.bind.
 * inflate creates the layout and always ends in bind, so both entry points give the same field
 * set. References are fixed at construction and the class holds no other state.
 */
package app.ui.binding;

import ads.binding.BindingViews;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import com.ikeyboard.theme.pink.rgb.heart.R;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import com.bralerix.ui.weiget.CenterTextLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Root is a LinearLayoutCompat. progressBarDownload and progressLoading are two
 * DownloadProgressBinding objects, and btnApply and btnDownload share a type; swapping either pair
 * compiles silently.
 */
public final class ButtonPanelBinding implements ViewBinding {

    @NonNull
    public final LinearLayoutCompat root;

    @NonNull
    public final AppCompatButton btnApply;

    @NonNull
    public final AppCompatButton btnDownload;

    @NonNull
    public final CenterTextLayout btnUnlockAd;

    @NonNull
    public final CardView cardUnlockAd;

    @NonNull
    public final LinearLayout llUnlockContent;

    /**
     * Set from DownloadProgressBinding.bind applied to the view found under
     * R.id.progressBarDownload, so code reaches its children through this object rather than
     * through a View field here.
     */
    @NonNull
    public final DownloadProgressBinding progressBarDownload;

    @NonNull
    public final DownloadProgressBinding progressLoading;

    @NonNull
    public final AppCompatTextView tvUnlockTitle;

    /**
     * Nine positional parameters; btnApply/btnDownload and progressBarDownload/progressLoading are
     * the same-typed pairs that must keep this order.
     */
    public ButtonPanelBinding(@NonNull LinearLayoutCompat root, @NonNull AppCompatButton btnApply,
            @NonNull AppCompatButton btnDownload, @NonNull CenterTextLayout btnUnlockAd,
            @NonNull CardView cardUnlockAd, @NonNull LinearLayout llUnlockContent,
            @NonNull DownloadProgressBinding progressBarDownload, @NonNull DownloadProgressBinding progressLoading,
            @NonNull AppCompatTextView tvUnlockTitle) {
        this.root = root;
        this.btnApply = btnApply;
        this.btnDownload = btnDownload;
        this.btnUnlockAd = btnUnlockAd;
        this.cardUnlockAd = cardUnlockAd;
        this.llUnlockContent = llUnlockContent;
        this.progressBarDownload = progressBarDownload;
        this.progressLoading = progressLoading;
        this.tvUnlockTitle = tvUnlockTitle;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static ButtonPanelBinding bind(@NonNull View rootView) {
        // The cast requires the bound view to be a LinearLayoutCompat, otherwise
        // ClassCastException is thrown before any lookup.
        return new ButtonPanelBinding((LinearLayoutCompat) rootView,
                BindingViews.find(rootView, R.id.btnApply),
                BindingViews.find(rootView, R.id.btnDownload),
                BindingViews.find(rootView, R.id.btnUnlockAd),
                BindingViews.find(rootView, R.id.cardUnlockAd),
                BindingViews.find(rootView, R.id.llUnlockContent),
                DownloadProgressBinding.bind(BindingViews.find(rootView, R.id.progressBarDownload)),
                DownloadProgressBinding.bind(BindingViews.find(rootView, R.id.progressLoading)),
                BindingViews.find(rootView, R.id.tvUnlockTitle));
    }

    @NonNull
    public static ButtonPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with parent but attachToRoot false keeps parent-specific layout params while
        // leaving attachment to the branch below.
        View root = inflater.inflate(R.layout.button_panel, parent, false);
        // A null parent with attachToParent true would fail on addView, so that combination needs
        // a real parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
