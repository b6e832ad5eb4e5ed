/*
 * Data-binding class for an emoticon detail layout. It hands the layout's views to the base class
 * and its own fields, then applies fixed values to them whenever dirty flags are set. The
 * constructor sets flag 16 and calls requestRebind. executeBindings then reads and clears
 * mDirtyFlags under the object lock and updates only the views whose flag groups are set.
 * hasPendingBindings reports whether any flag is still waiting.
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

public final class EmoticonDetailBinding extends BaseThemeBinding {
    /**
     * Maps layout ids to slots 9 through 19 of the array returned by mapBindings. The static block
     * fills it when the class loads, before any instance is built.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    @NonNull
    public final Group groupView;
    
    @NonNull
    public final ProgressBar loadingBar;
    
    /**
     * Starts with every bit set, so hasPendingBindings is true until the constructor replaces the
     * value with 16 and executeBindings clears it. Every access in the shown methods happens
     * inside synchronized (this).
     */
    public long mDirtyFlags = -1L;
    
    public EmoticonDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root));
    }
    
    // The layout's views are mapped once and shared between the base constructor and this one.
    private EmoticonDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, final Object[] bindings) {
        // The slot index decides which view each base-class parameter gets. Slots 1 to 6, 9, 13,
        // 14 and 18 go to the base, and slots 0, 7 and 8 are used in this constructor.
        super(bindingComponent, root, (AppCompatImageView)bindings[1], (AppCompatImageView)bindings[2], (ProgressBar)bindings[5], (AppCompatTextView)bindings[6], (AppCompatTextView)bindings[4], (AppCompatTextView)bindings[3], (View)bindings[9], (View)bindings[13], (View)bindings[14], (View)bindings[18]);
        this.firstIcon.setTag((Object)null);
        this.secondIcon.setTag((Object)null);
        ((ConstraintLayout)bindings[0]).setTag((Object)null);
        this.groupView = (Group)bindings[7];
        this.groupView.setTag((Object)null);
        this.loadingBar = (ProgressBar)bindings[8];
        this.loadingBar.setTag((Object)null);
        this.progressBar.setTag((Object)null);
        this.titleText.setTag((Object)null);
        this.subtitleText.setTag((Object)null);
        this.actionText.setTag((Object)null);
        // The keyed tag stores this binding on the root. It is kept apart from the plain tags
        // cleared above, which were set with setTag(Object).
        root.setTag(R.id.dataBinding,this);
        synchronized (this) {
            // 16 is 0x10, which falls inside each mask tested in executeBindings (0x14, 0x12, 0x11
            // and 0x18). The first rebind therefore runs every update block.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }
    
    private static Object[] mapBindings(DataBindingComponent bindingComponent, View root) {
        // 20 is one more than 19, the highest slot put into sViewsWithIds.
        return ViewDataBinding.H(bindingComponent, root, 20, sViewsWithIds);
    }
    
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the field under the lock means flags set while the updates run
            // wait for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int groupViewVISIBILITYVISIBLEGONE = 0;
        if ((dirtyFlags & 0x14L) != 0) {
            // Both branches share the enclosing condition, so this value is always 8, View.GONE.
            // For example, with flags 16, 16 & 0x14 is 16, which hides both the group and the
            // loading bar.
            groupViewVISIBILITYVISIBLEGONE = ((dirtyFlags & 0x14L) != 0) ? 8 : 0;
            if ((dirtyFlags & 0x14L) != 0) {
                dirtyFlags |= 32;
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.firstIcon.setOnClickListener((android.view.View.OnClickListener)null);
            this.secondIcon.setOnClickListener((android.view.View.OnClickListener)null);
            this.subtitleText.setOnClickListener((android.view.View.OnClickListener)null);
            this.actionText.setOnClickListener((android.view.View.OnClickListener)null);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.groupView.setVisibility(groupViewVISIBILITYVISIBLEGONE);
            this.loadingBar.setVisibility(groupViewVISIBILITYVISIBLEGONE);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.progressBar.setProgress(0);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.titleText.setText(null);
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    static {
        sViewsWithIds.put(R.id.view_action_divider, 9);
        sViewsWithIds.put(R.id.tv_emoticon_added, 10);
        sViewsWithIds.put(R.id.sv_content_container, 11);
        sViewsWithIds.put(R.id.iv_download_complete, 12);
        sViewsWithIds.put(R.id.view_emoticon_content_bg, 13);
        sViewsWithIds.put(R.id.view_emoticon_content_placeholder, 14);
        sViewsWithIds.put(R.id.rv_emoticon_content, 15);
        sViewsWithIds.put(R.id.iv_emoticon_icon, 16);
        sViewsWithIds.put(R.id.tv_emoticon_name, 17);
        sViewsWithIds.put(R.id.view_emoticon_name_placeholder, 18);
        sViewsWithIds.put(R.id.adContainer, 19);
    }
}
