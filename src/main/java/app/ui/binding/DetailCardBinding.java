/*
 * Binds the detail_card layout, which holds two parallel sets of views named select and unselect,
 * plus one shared title. Each set has a card, home and lock wallpaper images, apply, control,
 * loading and unlock containers, and a progress text. inflate creates the layout and hands it to
 * bind, which looks up every child by id and passes them to the constructor in a fixed order. All
 * fields are final, so a binding keeps the views found when it was built.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DetailCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CardView cardSelect;

  @NonNull
  public final CardView cardUnSelect;

  @NonNull
  public final AppCompatImageView ivSelectHomeWall;

  @NonNull
  public final AppCompatImageView ivSelectLockWall;

  @NonNull
  public final AppCompatImageView ivUnSelectHomeWall;

  @NonNull
  public final AppCompatImageView ivUnSelectLockWall;

  @NonNull
  public final LinearLayout llSelectApply;

  /**
   * The two control fields are FrameLayouts, while the other ll fields are LinearLayouts.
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

  @NonNull
  public final AppCompatTextView progressSelectText;

  @NonNull
  public final AppCompatTextView progressUnSelectText;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The argument order must match bind's lookup order exactly, because many parameters share a
   * type and a swapped pair would still compile.
   */
  public DetailCardBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardSelect,
      @NonNull CardView cardUnSelect, @NonNull AppCompatImageView ivSelectHomeWall,
      @NonNull AppCompatImageView ivSelectLockWall, @NonNull AppCompatImageView ivUnSelectHomeWall,
      @NonNull AppCompatImageView ivUnSelectLockWall, @NonNull LinearLayout llSelectApply,
      @NonNull FrameLayout llSelectControl, @NonNull LinearLayout llSelectLoading, @NonNull LinearLayout llSelectUnlock,
      @NonNull LinearLayout llUnSelectApply, @NonNull FrameLayout llUnSelectControl, @NonNull LinearLayout llUnSelectLoading,
      @NonNull LinearLayout llUnSelectUnlock, @NonNull AppCompatTextView progressSelectText,
      @NonNull AppCompatTextView progressUnSelectText, @NonNull AppCompatTextView tvTitle) {
    this.root = rootView;
    this.cardSelect = cardSelect;
    this.cardUnSelect = cardUnSelect;
    this.ivSelectHomeWall = ivSelectHomeWall;
    this.ivSelectLockWall = ivSelectLockWall;
    this.ivUnSelectHomeWall = ivUnSelectHomeWall;
    this.ivUnSelectLockWall = ivUnSelectLockWall;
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
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

    /**
     * The root must itself be a ConstraintLayout, or the cast throws ClassCastException. Each
     * child comes from BindingViews.find with its layout id, in the same order as the constructor
     * parameters.
     */
    @NonNull
    public static DetailCardBinding bind(@NonNull View rootView) {
        return new DetailCardBinding((ConstraintLayout) rootView,
                BindingViews.find(rootView, R.id.cardSelect),
                BindingViews.find(rootView, R.id.cardUnSelect),
                BindingViews.find(rootView, R.id.ivSelectHomeWall),
                BindingViews.find(rootView, R.id.ivSelectLockWall),
                BindingViews.find(rootView, R.id.ivUnSelectHomeWall),
                BindingViews.find(rootView, R.id.ivUnSelectLockWall),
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
                BindingViews.find(rootView, R.id.tvTitle));
    }

    /**
     * The layout is always inflated with attachToParent false, so the parent only supplies layout
     * params. The view is then added by hand when requested, which needs a non-null parent in that
     * case. The returned binding's root is the inflated view, not the parent.
     */
    @NonNull
    public static DetailCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.detail_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
