/*
 * Concrete data binding for a detail layout: it maps the layout's views into the DetailBinding
 * fields and pushes the four bound values onto them. Each setter stores its value, ORs one bit
 * into dirtyFlags (progress 1, clickListener 2, visible 4, text 8) and then calls A and I.
 * executeBindings takes and clears the flags under the object's lock and updates only the views
 * whose bits are set. The constructor sets bit 16, which is part of every mask in executeBindings,
 * so the first pass applies all four values.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.pink.rgb.heart.R;

public final class DetailContentBinding extends DetailBinding {
    // Maps view ids to their index in the bindings array.
    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.view_action_divider, 10);
        VIEWS_WITH_IDS.put(R.id.tv_sticker2_applied, 11);
        VIEWS_WITH_IDS.put(R.id.sv_content_container, 12);
        VIEWS_WITH_IDS.put(R.id.iv_download_complete, 13);
        VIEWS_WITH_IDS.put(R.id.view_sticker2_content_bg, 14);
        VIEWS_WITH_IDS.put(R.id.view_sticker2_content_placeholder, 15);
        VIEWS_WITH_IDS.put(R.id.rv_sticker2_content, 16);
        VIEWS_WITH_IDS.put(R.id.tv_sticker2_name, 17);
        VIEWS_WITH_IDS.put(R.id.view_sticker2_name_placeholder, 18);
        // This id comes from a different R class than the other ids, and the view under it becomes
        // the frame field.
        VIEWS_WITH_IDS.put(com.alex.max.R.id.ad_container, 19);
        VIEWS_WITH_IDS.put(R.id.card_sticker_preview, 20);
        VIEWS_WITH_IDS.put(R.id.iv_sticker_preview, 21);
    }
    /**
     * The constructor replaces this starting value with 16 before the first pass; any nonzero
     * value means a pass is still pending.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final Group group;
    @NonNull
    public final ProgressBar progress2;

    public DetailContentBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 22 is the length of the bindings array, one slot for each index from 0 to 21 used below
        // and in VIEWS_WITH_IDS.
        this(bindingComponent, root,
                ViewDataBinding.H(bindingComponent, root, 22, VIEWS_WITH_IDS));
    }

    // The views are looked up once and handed over by index.
    private DetailContentBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root, Object[] bindings) {
        // Index to field: 19 frame, 20 card, 13 coverImage, 1 closeButton, 9 shareButton, 2
        // downloadButton, 21 badgeImage, 5 progressBar, 16 recycler, 12 scrollView, 6 titleText,
        // 11 appliedText, 4 actionOne, 3 actionTwo, 17 footerText, and 10, 14, 15, 18 for
        // dividerOne to dividerFour; a wrong index gives a ClassCastException or silently binds
        // the wrong view.
        super(bindingComponent, root,
                (FrameLayout) bindings[19],
                (CardView) bindings[20],
                (AppCompatImageView) bindings[13],
                (AppCompatImageView) bindings[1],
                (AppCompatImageView) bindings[9],
                (AppCompatImageView) bindings[2],
                (ImageView) bindings[21],
                (ProgressBar) bindings[5],
                (RecyclerView) bindings[16],
                (NestedScrollView) bindings[12],
                (AppCompatTextView) bindings[6],
                (AppCompatTextView) bindings[11],
                (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[17],
                (View) bindings[10],
                (View) bindings[14],
                (View) bindings[15],
                (View) bindings[18]);
        // Tags are cleared on the ten views at indices 0 to 9, ending with the progress bars and
        // texts below.
        this.closeButton.setTag(null);
        this.shareButton.setTag(null);
        this.downloadButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.group = (Group) bindings[7];
        this.group.setTag(null);
        this.progress2 = (ProgressBar) bindings[8];
        this.progress2.setTag(null);
        this.progressBar.setTag(null);
        this.titleText.setTag(null);
        this.actionOne.setTag(null);
        this.actionTwo.setTag(null);
        // Storing this binding under R.id.dataBinding on root lets code that holds only the root
        // view get back to this binding.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 16;
        }
        I();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing the flags in one locked block means a setter running during this
        // pass leaves its bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int progress = this.progress;
        View.OnClickListener clickListener = this.clickListener;
        boolean visible = this.visible;
        String text = this.text;
        // Mask 20 is the visible bit (4) plus the initial bit (16).
        long dirtyFlagsForVisible = dirtyFlags & 20;
        int visibleAsVisibility = 0;
        if (dirtyFlagsForVisible != 0) {
            if (dirtyFlagsForVisible != 0) {
                dirtyFlags |= visible ? 64L : 32L;
            }
            // Visible maps to View.VISIBLE (0) and hidden to View.GONE (8). For example,
            // setVisible(false) sets bit 4; 4 & 20 is nonzero, so group and progress2 both get 8,
            // while 4 & 18, 4 & 17 and 4 & 24 are zero, so the listeners, progress and title are
            // left as they are.
            visibleAsVisibility = visible ? 0 : 8;
        }
        // Mask 24 is the text bit (8) plus the initial bit.
        long bindingFlagDirtyFlagsForText = dirtyFlags & 24;
        // Mask 18 is clickListener (2) plus the initial bit; one listener goes on all five
        // clickable views, so they share it and a null clears all five.
        if ((dirtyFlags & 18) != 0) {
            this.closeButton.setOnClickListener(clickListener);
            this.shareButton.setOnClickListener(clickListener);
            this.downloadButton.setOnClickListener(clickListener);
            this.actionOne.setOnClickListener(clickListener);
            this.actionTwo.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 20) != 0) {
            this.group.setVisibility(visibleAsVisibility);
            this.progress2.setVisibility(visibleAsVisibility);
        }
        // Mask 17 is progress (1) plus the initial bit; the value reaches progressBar only, while
        // progress2 follows visible alone.
        if ((dirtyFlags & 17) != 0) {
            this.progressBar.setProgress(progress);
        }
        if (bindingFlagDirtyFlagsForText != 0) {
            this.titleText.setText(text);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, because of bit 16, and again
            // after any setter call.
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void setText(@Nullable String text) {
        // The value is stored before the bit is set under the lock, so a pass that takes bit 8
        // reads this text.
        this.text = text;
        synchronized (this) {
            dirtyFlags |= 8;
        }
        A();
        I();
    }

    @Override
    public final void setProgress(int progress) {
        this.progress = progress;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        A();
        I();
    }

    @Override
    public final void setVisible(boolean visible) {
        // Bit 4 feeds mask 20, which drives the visibility of group and progress2.
        this.visible = visible;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        A();
        I();
    }

    @Override
    public final void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        A();
        I();
    }
}
