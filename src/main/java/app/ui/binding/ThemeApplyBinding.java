/*
 * Binds a theme detail layout with data binding. mapBindings walks the root once and returns a
 * 23-slot array. The private constructor casts those slots into the BaseLayoutBinding fields, two
 * groups and a second progress bar. It then sets flag 0x80 and requests a rebind. executeBindings
 * takes a snapshot of the flags and clears them under a lock, then applies only the view changes
 * whose mask bits are set. hasPendingBindings reports whether any flag is still waiting.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ikeyboard.theme.pink.rgb.heart.R;
import com.bralerix.widget.RatioImageView;

import adapter.BindingAdapters;

public final class ThemeApplyBinding extends BaseLayoutBinding {

    // View ids without binding expressions, mapped to their index in the bindings array.
    @Nullable
    public static final SparseIntArray idViewMap = new SparseIntArray();

    static {
        // These ids fill slots 15 to 22. Only slots 15 and 20 go on to become fields, dividerOne
        // and dividerThree.
        idViewMap.put(R.id.view_action_divider, 15);
        idViewMap.put(R.id.tv_ad_unlock, 16);
        idViewMap.put(R.id.tv_theme_applied, 17);
        idViewMap.put(R.id.adContainer, 18);
        idViewMap.put(R.id.rl_content_container, 19);
        idViewMap.put(R.id.view_author_name_placeholder, 20);
        idViewMap.put(R.id.tv_theme_size, 21);
        idViewMap.put(R.id.iv_download_complete, 22);
    }

    public ThemeApplyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 23 must be above the highest index used, which is 22.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, idViewMap));
    }

    private ThemeApplyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slot indices follow the layout, not field order. For example, favoriteIcon comes from
        // slot 1, dividerTwo from slot 3 and thumbImage from slot 11.
        super(bindingComponent, root, (RatioImageView) bindings[11], (AppCompatImageView) bindings[12], (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[2], (ProgressBar) bindings[14], (ProgressBar) bindings[8], (AppCompatTextView) bindings[13], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[6], (View) bindings[15], (View) bindings[3], (View) bindings[20]);
        // Tags are cleared only after the super call, once mapBindings has already used the layout
        // to fill the array.
        this.thumbImage.setTag(null);
        this.shareIcon.setTag(null);
        this.favoriteIcon.setTag(null);
        this.downloadIcon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.groupTop = (Group) bindings[10];
        this.groupTop.setTag(null);
        this.loadingProgress2 = (ProgressBar) bindings[4];
        this.loadingProgress2.setTag(null);
        this.groupBottom = (Group) bindings[5];
        this.groupBottom.setTag(null);
        this.loadingProgress.setTag(null);
        this.downloadProgress.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.priceText.setTag(null);
        this.authorText.setTag(null);
        this.dividerTwo.setTag(null);
        // Storing the binding under R.id.dataBinding on the root lets data-binding code get it
        // back from the view.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 0x80 is part of every mask in executeBindings, so the first pass touches every
            // bound view. This value replaces the -1 field initializer.
            this.dirtyFlags = 128;
        }
        // requestRebind schedules executeBindings; it does not run the updates here.
        requestRebind();
    }

    @NonNull
    public final Group groupTop;
    @NonNull
    public final ProgressBar loadingProgress2;
    @NonNull
    public final Group groupBottom;
    /**
     * Bit set of pending updates. Every method shown reads or writes it under synchronized(this).
     */
    public long dirtyFlags = -1;

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            // The copy and the reset happen in one locked step. A flag set while the views below
            // are updating is therefore kept for the next pass.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        int bottomVisibility = 0;
        // Bits 0x80 or 0x02 select the bottom group. After construction dirty is 0x80, so this
        // mask is non-zero and bottomVisibility becomes 8, which is View.GONE.
        long bottomMask = dirty & 0x82L;
        if (bottomMask != 0) {
            dirty = dirty | (bottomMask != 0 ? 0x1000L : 0);
            bottomVisibility = 8;
        }
        // If dirty is 0x10 alone, topMask is 0x10 and topVisibility is 8. groupTop and
        // loadingProgress then hide, and no other block below runs.
        long topMask = dirty & 0x90L;
        int topVisibility = 0;
        if (topMask != 0) {
            dirty = dirty | (topMask != 0 ? 0x100L : 0);
            topVisibility = 8;
        }
        // Bits 0x80 or 0x20 control loadingProgress2. Each setter runs only when its mask is
        // non-zero, so these views are only ever set to 8 here.
        long loadingMask = dirty & 0xa0L;
        int loadingVisibility = 0;
        if (loadingMask != 0) {
            dirty = dirty | (loadingMask != 0 ? 0x400L : 0);
            loadingVisibility = 8;
        }
        // The subtitle mask is computed here but used last; bits 0x80 or 0x40 trigger it.
        long subtitleMask = dirty & 0xc0L;
        // With bit 0x80 or 0x04 set, the click listeners are removed from the eight views below.
        long hasClick = dirty & 0x84L;
        if (hasClick != 0) {
            this.thumbImage.setOnClickListener(null);
            this.shareIcon.setOnClickListener(null);
            this.favoriteIcon.setOnClickListener(null);
            this.downloadIcon.setOnClickListener(null);
            this.titleText.setOnClickListener(null);
            this.priceText.setOnClickListener(null);
            this.authorText.setOnClickListener(null);
            this.dividerTwo.setOnClickListener(null);
        }
        // groupTop and loadingProgress share one visibility value, so they always change together.
        if ((dirty & 0x90L) != 0) {
            this.groupTop.setVisibility(topVisibility);
            this.loadingProgress.setVisibility(topVisibility);
        }
        if ((dirty & 0xa0L) != 0) {
            this.loadingProgress2.setVisibility(loadingVisibility);
        }
        if ((0x82L & dirty) != 0) {
            this.groupBottom.setVisibility(bottomVisibility);
        }
        // Bits 0x80 or 0x01 reset the download bar to zero.
        if ((0x81L & dirty) != 0) {
            this.downloadProgress.setProgress(0);
        }
        if ((dirty & 0x88L) != 0) {
            // Bits 0x80 or 0x08 send a null text to the app's BindingAdapters.bindText.
            BindingAdapters.bindText(this.titleText, null);
        }
        if (subtitleMask != 0) {
            BindingAdapters.bindText(this.subtitleText, null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // This uses the same lock as executeBindings. It returns true from construction until a
        // pass has cleared the flags, and again once any bit is set after that.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
