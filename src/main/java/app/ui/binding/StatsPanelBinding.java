/*
 * Binds stats_panel, a ConstraintLayout root with two parallel sets of views: a Select set and an
 * UnSelect set, each with a card, control, apply, loading and unlock layouts, a progress text and
 * a tvSelectZalleRio/tvUnSelectZalleRio text, plus a shared tvTitle. bind casts the root and looks
 * up fifteen children in constructor order. inflate always ends in bind, and every reference is
 * final after construction.
 */
package app.ui.binding;

import ads.binding.BindingViews;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import com.ikeyboard.theme.pink.rgb.heart.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class StatsPanelBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final androidx.cardview.widget.CardView cardSelect;

    @NonNull
    public final androidx.cardview.widget.CardView cardUnSelect;

    @NonNull
    public final LinearLayout llSelectApply;

    /**
     * llSelectControl and llUnSelectControl are typed FrameLayout, while the other ll fields are
     * LinearLayout. Code that treats them alike must use the FrameLayout type.
     */
    @NonNull
    public final FrameLayout llSelectControl;

    @NonNull
    public final LinearLayout llSelectLoading;

    @NonNull
    public final LinearLayout llSelectUnlock;

    @NonNull
    public final LinearLayout llUnSelectApply;

    @NonNull
    public final FrameLayout llUnSelectControl;

    @NonNull
    public final LinearLayout llUnSelectLoading;

    @NonNull
    public final LinearLayout llUnSelectUnlock;

    /**
     * progressSelectText and progressUnSelectText mirror each other across the two sets, as do the
     * card and ll fields above.
     */
    @NonNull
    public final AppCompatTextView progressSelectText;

    @NonNull
    public final AppCompatTextView progressUnSelectText;

    @NonNull
    public final AppCompatTextView tvSelectZalleRio;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvUnSelectZalleRio;

    /**
     * Sixteen positional parameters with matching Select/UnSelect pairs of the same type. Swapping
     * a pair compiles and binds each field to the other set's view.
     */
    public StatsPanelBinding(@NonNull ConstraintLayout root,
            @NonNull androidx.cardview.widget.CardView cardSelect,
            @NonNull androidx.cardview.widget.CardView cardUnSelect,
            @NonNull LinearLayout llSelectApply, @NonNull FrameLayout llSelectControl,
            @NonNull LinearLayout llSelectLoading, @NonNull LinearLayout llSelectUnlock,
            @NonNull LinearLayout llUnSelectApply, @NonNull FrameLayout llUnSelectControl,
            @NonNull LinearLayout llUnSelectLoading, @NonNull LinearLayout llUnSelectUnlock,
            @NonNull AppCompatTextView progressSelectText, @NonNull AppCompatTextView progressUnSelectText,
            @NonNull AppCompatTextView tvSelectZalleRio, @NonNull AppCompatTextView tvTitle,
            @NonNull AppCompatTextView tvUnSelectZalleRio) {
        this.root = root;
        this.cardSelect = cardSelect;
        this.cardUnSelect = cardUnSelect;
        this.llSelectApply = llSelectApply;
        this.llSelectControl = llSelectControl;
        this.llSelectLoading = llSelectLoading;
        this.llSelectUnlock = llSelectUnlock;
        this.llUnSelectApply = llUnSelectApply;
        this.llUnSelectControl = llUnSelectControl;
        this.llUnSelectLoading = llUnSelectLoading;
        this.llUnSelectUnlock = llUnSelectUnlock;
        this.progressSelectText = progressSelectText;
        this.progressUnSelectText = progressUnSelectText;
        this.tvSelectZalleRio = tvSelectZalleRio;
        this.tvTitle = tvTitle;
        this.tvUnSelectZalleRio = tvUnSelectZalleRio;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static StatsPanelBinding bind(@NonNull View rootView) {
        // The root must be a ConstraintLayout. The lookups list each Select field before its
        // UnSelect twin, following the constructor.
        return new StatsPanelBinding((ConstraintLayout) rootView,
                BindingViews.find(rootView, R.id.cardSelect),
                BindingViews.find(rootView, R.id.cardUnSelect),
                BindingViews.find(rootView, R.id.llSelectApply),
                BindingViews.find(rootView, R.id.llSelectControl),
                BindingViews.find(rootView, R.id.llSelectLoading),
                BindingViews.find(rootView, R.id.llSelectUnlock),
                BindingViews.find(rootView, R.id.llUnSelectApply),
                BindingViews.find(rootView, R.id.llUnSelectControl),
                BindingViews.find(rootView, R.id.llUnSelectLoading),
                BindingViews.find(rootView, R.id.llUnSelectUnlock),
                BindingViews.find(rootView, R.id.progressSelectText),
                BindingViews.find(rootView, R.id.progressUnSelectText),
                BindingViews.find(rootView, R.id.tvSelectZalleRio),
                BindingViews.find(rootView, R.id.tvTitle),
                BindingViews.find(rootView, R.id.tvUnSelectZalleRio));
    }

    @NonNull
    public static StatsPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Parent gives the inflated root layout params; it is added only when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.stats_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
