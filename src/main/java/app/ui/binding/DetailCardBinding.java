package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the detail card layout: two cards, four icons, seven containers and three
 * titles. Every field is final and non-null and is fixed in the constructor, so replacing any of
 * these views in the hierarchy requires building a new binding.
 */
public final class DetailCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CardView firstCard;

  @NonNull
  public final CardView secondCard;

  @NonNull
  public final AppCompatImageView iconOne;

  @NonNull
  public final AppCompatImageView iconTwo;

  @NonNull
  public final AppCompatImageView iconThree;

  @NonNull
  public final AppCompatImageView iconFour;

  @NonNull
  public final LinearLayout layoutA;

  @NonNull
  public final FrameLayout frameB;

  @NonNull
  public final LinearLayout layoutC;

  @NonNull
  public final LinearLayout layoutD;

  @NonNull
  public final LinearLayout layoutE;

  @NonNull
  public final FrameLayout frameF;

  @NonNull
  public final LinearLayout layoutG;

  @NonNull
  public final LinearLayout layoutH;

  @NonNull
  public final AppCompatTextView titleOne;

  @NonNull
  public final AppCompatTextView titleTwo;

  @NonNull
  public final AppCompatTextView titleThree;

  public DetailCardBinding(@NonNull ConstraintLayout rootView, @NonNull CardView firstCard,
      @NonNull CardView secondCard, @NonNull AppCompatImageView iconOne,
      @NonNull AppCompatImageView iconTwo, @NonNull AppCompatImageView iconThree,
      @NonNull AppCompatImageView iconFour, @NonNull LinearLayout layoutA,
      @NonNull FrameLayout frameB, @NonNull LinearLayout layoutC, @NonNull LinearLayout layoutD,
      @NonNull LinearLayout layoutE, @NonNull FrameLayout frameF, @NonNull LinearLayout layoutG,
      @NonNull LinearLayout layoutH, @NonNull AppCompatTextView titleOne,
      @NonNull AppCompatTextView titleTwo, @NonNull AppCompatTextView titleThree) {
    this.root = rootView;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.layoutA = layoutA;
    this.frameB = frameB;
    this.layoutC = layoutC;
    this.layoutD = layoutD;
    this.layoutE = layoutE;
    this.frameF = frameF;
    this.layoutG = layoutG;
    this.layoutH = layoutH;
    this.titleOne = titleOne;
    this.titleTwo = titleTwo;
    this.titleThree = titleThree;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the ConstraintLayout root, the only view the caller attaches.
    return root;
  }
}
