package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bralerix.plugin.ad.AdContainerView;

import androidx.viewbinding.ViewBinding;

/**
 * Views around an AdContainerView; both dividers are typed as plain View, so any view class fits
 * those slots.
 */
public final class AdCardBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AdContainerView adContainer;

    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatImageView image1;

    @NonNull
    public final AppCompatImageView image2;

    @NonNull
    public final LinearLayout row;

    @NonNull
    public final LinearLayoutCompat panel;

    @NonNull
    public final AppCompatTextView text1;

    @NonNull
    public final AppCompatTextView text2;

    @NonNull
    public final View divider2;

    @NonNull
    public final AppCompatTextView text3;

    /**
     * Same-typed groups (image1 and image2, text1 to text3, divider and divider2) can be swapped
     * without a compile error, so argument order must match the fields.
     */
    public AdCardBinding(@NonNull ConstraintLayout root, @NonNull AdContainerView adContainer,
            @NonNull View divider, @NonNull AppCompatImageView image1,
            @NonNull AppCompatImageView image2, @NonNull LinearLayout row,
            @NonNull LinearLayoutCompat panel, @NonNull AppCompatTextView text1,
            @NonNull AppCompatTextView text2, @NonNull View divider2,
            @NonNull AppCompatTextView text3) {
        this.root = root;
        this.adContainer = adContainer;
        this.divider = divider;
        this.image1 = image1;
        this.image2 = image2;
        this.row = row;
        this.panel = panel;
        this.text1 = text1;
        this.text2 = text2;
        this.divider2 = divider2;
        this.text3 = text3;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
