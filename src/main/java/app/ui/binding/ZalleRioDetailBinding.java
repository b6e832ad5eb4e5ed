package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bralerix.plugin.ad.AdContainerView;
import com.bralerix.ui.tryout.chat.ZalleRioDetailEditText;

/**
 * Binding for a ConstraintLayout screen that combines an ad container, a custom edit text, an
 * image, two text views and a list. All fields are final.
 */
public final class ZalleRioDetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AdContainerView adContainer;

    @NonNull
    public final ZalleRioDetailEditText editText;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView footerText;


    /**
     * Arguments are stored unchanged. titleText and footerText share a type, so passing them
     * swapped compiles but binds the wrong views. Keep this order.
     */
    public ZalleRioDetailBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AdContainerView adContainer,
            @NonNull ZalleRioDetailEditText editText,
            @NonNull AppCompatImageView imageView,
            @NonNull AppCompatTextView titleText,
            @NonNull RecyclerView recyclerView,
            @NonNull AppCompatTextView footerText
    ) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.editText = editText;
        this.imageView = imageView;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
