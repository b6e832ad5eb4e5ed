package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Sixteen views under a ConstraintLayout root; CardView is written with its full package since it
 * is not imported here.
 */
public final class StatsPanelBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final androidx.cardview.widget.CardView cardLeft;

    @NonNull
    public final androidx.cardview.widget.CardView cardRight;

    @NonNull
    public final LinearLayout rowTop;

    @NonNull
    public final FrameLayout frameTop;

    @NonNull
    public final LinearLayout rowMiddle;

    @NonNull
    public final LinearLayout rowBottom;

    @NonNull
    public final LinearLayout colLeft;

    @NonNull
    public final FrameLayout frameBottom;

    @NonNull
    public final LinearLayout colRight;

    @NonNull
    public final LinearLayout colEnd;

    @NonNull
    public final AppCompatTextView label1;

    @NonNull
    public final AppCompatTextView label2;

    @NonNull
    public final AppCompatTextView label3;

    @NonNull
    public final AppCompatTextView label4;

    @NonNull
    public final AppCompatTextView label5;

    /**
     * Many arguments share types: two cards, six LinearLayouts, two FrameLayouts and five labels.
     * Swapping any same-typed pair compiles and binds the wrong view, so order must match the
     * field list.
     */
    public StatsPanelBinding(@NonNull ConstraintLayout root,
            @NonNull androidx.cardview.widget.CardView cardLeft,
            @NonNull androidx.cardview.widget.CardView cardRight,
            @NonNull LinearLayout rowTop, @NonNull FrameLayout frameTop,
            @NonNull LinearLayout rowMiddle, @NonNull LinearLayout rowBottom,
            @NonNull LinearLayout colLeft, @NonNull FrameLayout frameBottom,
            @NonNull LinearLayout colRight, @NonNull LinearLayout colEnd,
            @NonNull AppCompatTextView label1, @NonNull AppCompatTextView label2,
            @NonNull AppCompatTextView label3, @NonNull AppCompatTextView label4,
            @NonNull AppCompatTextView label5) {
        this.root = root;
        this.cardLeft = cardLeft;
        this.cardRight = cardRight;
        this.rowTop = rowTop;
        this.frameTop = frameTop;
        this.rowMiddle = rowMiddle;
        this.rowBottom = rowBottom;
        this.colLeft = colLeft;
        this.frameBottom = frameBottom;
        this.colRight = colRight;
        this.colEnd = colEnd;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
