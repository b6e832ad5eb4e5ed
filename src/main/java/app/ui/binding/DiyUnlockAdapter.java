/*
 * A data-binding class on top of BindingBase that gets an 18-slot array of views from mapBindings,
 * passes most of them to the base constructor and keeps a Group and a second ProgressBar itself. A
 * long of dirty bits records which parts need refreshing. The constructor marks one bit and asks
 * for a rebind, and executeBindings later updates views according to which bits were set. Here the
 * bits are read and written under the instance lock, so a bit set between reading and clearing is
 * not lost.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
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

public final class DiyUnlockAdapter extends BindingBase {
    @Nullable
    public static final SparseIntArray viewIdIndex;
    /**
     * The field starts with every bit set, but the constructor replaces it with 0x20 before the
     * first rebind.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final Group groupView;
    @NonNull
    public final ProgressBar progressBar2;

    static {
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(R.id.view_action_divider, 10);
        viewIdIndex.put(R.id.tv_sound_applied, 11);
        viewIdIndex.put(R.id.sv_content_container, 12);
        viewIdIndex.put(R.id.fl_download_mode, 13);
        viewIdIndex.put(R.id.iv_download_complete, 14);
        viewIdIndex.put(R.id.iv_sound_preview_bg, 15);
        viewIdIndex.put(R.id.iv_sound_icon, 16);
        viewIdIndex.put(R.id.adContainer, 17);
    }
    /**
     * mapBindings runs once here, and its array feeds the private constructor, so every field
     * comes from the same lookup of this root.
     */
    public DiyUnlockAdapter(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root));
    }

    // Takes the views that mapBindings found once for this root.
    private DiyUnlockAdapter(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
                             final Object[] bindings) {
        // The casts require each slot to hold the stated view type; a layout whose slot holds
        // something else throws ClassCastException. Slot 13 is the view keyed to fl_download_mode,
        // and slot 10 is the one keyed to view_action_divider.
        super(bindingComponent, root,
              ((FrameLayout) bindings[13]),
              ((AppCompatImageView) bindings[1]),
              ((AppCompatImageView) bindings[9]),
              ((AppCompatImageView) bindings[2]),
              ((ProgressBar) bindings[5]),
              ((AppCompatTextView) bindings[6]),
              ((AppCompatTextView) bindings[4]),
              ((AppCompatTextView) bindings[3]),
              ((View) bindings[10]));

        this.imageLeft.setTag(null);
        this.imageCenter.setTag(null);
        this.imageRight.setTag(null);
        final ConstraintLayout rootView0 = (ConstraintLayout) bindings[0];
        rootView0.setTag(null);

        this.groupView = (Group) bindings[7];
        this.groupView.setTag(null);

        this.progressBar2 = (ProgressBar) bindings[8];
        this.progressBar2.setTag(null);

        this.progressBar.setTag(null);

        this.textOne.setTag(null);
        this.textTwo.setTag(null);
        this.textThree.setTag(null);

        // Stores this binding on the root under R.id.dataBinding, so code holding only the root
        // view can get it back with getTag.
        root.setTag(R.id.dataBinding, this);
        // 0x20 falls inside every mask executeBindings tests (0x24, 0x22, 0x21, 0x30), so the
        // first pass runs all four blocks.
        synchronized (this) {
            this.dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    private static Object[] mapBindings(
            DataBindingComponent bindingComponent, View root) {
        // 18 is one more than the highest slot in viewIdIndex (17), so every keyed view has a
        // place in the array.
        return ViewDataBinding.H(bindingComponent, root, 18, viewIdIndex);
    }

    @Override
    public final void executeBindings() {
        // The bits are copied and zeroed in one locked step. A bit set after this point waits for
        // the next pass instead of being cleared unseen.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        int visibility = View.VISIBLE;
        // visibility is only applied inside the block with this same mask, so whenever it is
        // applied it is GONE. Example: bit 0x04 hides groupView and progressBar2, while bit 0x01
        // alone skips them and only resets progress.
        if ((dirtyFlags & 0x24L) != 0) {
            dirtyFlags |= 0x40L;
            visibility = View.GONE;
        }

        // Either bit 0x02 or bit 0x20 removes the click listeners from the three images and from
        // textTwo and textThree.
        if ((dirtyFlags & 0x22L) != 0) {
            this.imageLeft.setOnClickListener(null);

            this.imageCenter.setOnClickListener(null);

            this.imageRight.setOnClickListener(null);

            this.textTwo.setOnClickListener(null);

            this.textThree.setOnClickListener(null);
        }

        if ((dirtyFlags & 0x24L) != 0) {

            this.groupView.setVisibility(visibility);

            this.progressBar2.setVisibility(visibility);
        }

        // Bit 0x01 or bit 0x20 resets progressBar to 0.
        if ((dirtyFlags & 0x21L) != 0) {

            this.progressBar.setProgress(0);
        }

        // Bit 0x10 or bit 0x20 clears textOne.
        if ((dirtyFlags & 0x30L) != 0) {
            this.textOne.setText(null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // This returns true from construction until executeBindings zeroes the bits, because the
        // constructor leaves 0x20 set.
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
}
