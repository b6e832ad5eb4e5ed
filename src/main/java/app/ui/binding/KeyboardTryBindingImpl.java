/*
 * Applies the two bindable inputs of KeyboardTryBinding to its views and records in dirtyFlags
 * which inputs changed since the last pass. Each setter stores its value, sets its bit under the
 * object's lock, then calls A() and I(). B() takes and clears the mask under the same lock and
 * updates only what the set bits cover. D() reports whether any bit is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ikeyboard.theme.pink.rgb.heart.R;
import com.bralerix.plugin.ad.AdContainerView;

public final class KeyboardTryBindingImpl extends KeyboardTryBinding {
    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * The bits mean: 0x1 the click listener changed, 0x2 the icon flag changed, 0x4 the first
     * pass. The methods read and write the mask under synchronized(this).
     */
    public long dirtyFlags = -1L;

    static {
        SparseIntArray sparse = new SparseIntArray();
        VIEWS_WITH_IDS = sparse;
        sparse.put(R.ViewIds.view_keyboard_try_edit_background, 4);
        sparse.put(R.ViewIds.et_keyboard_try, 5);
        sparse.put(R.ViewIds.adContainer, 6);
    }

    public KeyboardTryBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.H(bindingComponent, root, 7, VIEWS_WITH_IDS));
    }

    private KeyboardTryBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root,
                (AppCompatEditText) bindings[5]/*editText*/,
                (AppCompatTextView) bindings[2]/*titleText*/,
                (ImageView) bindings[3]/*iconView*/,
                (AppCompatImageView) bindings[1]/*closeIcon*/,
                (View) bindings[4]/*background*/);
        final AdContainerView adContainer = (AdContainerView) bindings[6];
        this.titleText.setTag(null);
        this.iconView.setTag(null);
        this.closeIcon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under the dataBinding key, so code that holds only the
        // root view can get the binding back with getTag.
        root.setTag(R.ViewIds.dataBinding, this);
        synchronized(this) {
            // 0x4 falls inside both masks tested in B, so the first pass applies the click
            // listener and the icon visibility even if no setter has run.
            this.dirtyFlags = 0x4L;
        }
        I();
    }

    @Override
    public final void B() {
        long dirtyFlags;
        synchronized(this) {
            // The mask is read and zeroed in one locked step. A setter that runs while B is
            // working sets its bit again, so its change is applied on the next pass instead of
            // being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int iconViewVisibility = 0;
        View.OnClickListener clickListener = this.clickListener;
        boolean showIcon = this.showIcon;
        boolean flag = (dirtyFlags & 0x6L) != 0;
        if (flag) {
            if (flag) {
                if (showIcon) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            if (!showIcon) {
                // 8 is View.GONE; when showIcon is true the value stays 0, which is View.VISIBLE.
                // Example: setShowIcon(false) leaves 0x2 in the mask. 0x2 & 0x6 is non-zero, so
                // iconView is hidden, while 0x2 & 0x5 is zero, so the listeners stay as they were.
                iconViewVisibility = 8;
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // titleText
            this.titleText.setOnClickListener(clickListener);
            // iconView
            this.iconView.setOnClickListener(clickListener);
            // closeIcon
            this.closeIcon.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // iconView
            this.iconView.setVisibility(iconViewVisibility);
        }
    }

    @Override
    public final boolean D() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void setShowIcon(boolean showIcon) {
        this.showIcon = showIcon;
        synchronized(this) {
            this.dirtyFlags |= 0x2L;
        }
        A();
        I();
    }

    @Override
    public final void setClickHandler(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }
        A();
        I();
    }
}
