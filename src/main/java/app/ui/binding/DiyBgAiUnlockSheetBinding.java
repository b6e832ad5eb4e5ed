/*
 * Holds the views of the fragment_diy_bg_ai_unlock_sheet layout: a LinearLayoutCompat root and 22
 * child fields. The children are buttons, cards, images, text, a progress bar, an ad container and
 * a nested DownloadProgressBinding. There are two ways in. inflate creates the views and checks
 * each id in turn with ViewBindings.findChildViewById, stopping at the first absent one and
 * throwing with its resource name. bind takes an already inflated root and passes each id to
 * BindingViews.find instead. Both paths end in the same constructor, which only stores what it is
 * given.
 */
package app.ui.binding;

import ads.binding.BindingViews;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.ikeyboard.theme.pink.rgb.heart.R;
import com.bralerix.plugin.ad.AdContainerView;
import com.bralerix.ui.weiget.CenterTextLayout;
import com.bralerix.widget.RatioCardView;
import com.bralerix.widget.RatioRelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DiyBgAiUnlockSheetBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AdContainerView adContainer;

  @NonNull
  public final AppCompatButton btnApply;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final AppCompatButton btnRetry;

  @NonNull
  public final CenterTextLayout btnUnlockAd;

  @NonNull
  public final RatioCardView cardCenter;

  @NonNull
  public final RatioCardView cardFail;

  /**
   * cardStart is a RatioRelativeLayout, while the other three cards are RatioCardView, so code
   * that handles all four alike can only rely on their common View type.
   */
  @NonNull
  public final RatioRelativeLayout cardStart;

  @NonNull
  public final RatioCardView cardSuccess;

  @NonNull
  public final AppCompatImageView ivCenter;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivDemo;

  @NonNull
  public final AppCompatImageView ivEnd;

  @NonNull
  public final AppCompatImageView ivOriginal;

  @NonNull
  public final AppCompatImageView ivOriginalCenter;

  @NonNull
  public final AppCompatImageView ivOriginalFail;

  @NonNull
  public final AppCompatImageView ivResult;

  @NonNull
  public final LinearLayout llUnlockContent;

  /**
   * Looked up under the id progress_bar, not progressBar, in both inflate and bind, so renaming
   * that layout id means changing both lookups.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Holds a binding for the progressLoading view rather than the view itself. That view is found
   * by id and handed to DownloadProgressBinding.bind in both inflate and bind.
   */
  @NonNull
  public final DownloadProgressBinding progressLoading;

  @NonNull
  public final AppCompatTextView tvDemoTitle;

  @NonNull
  public final AppCompatTextView tvUnlockTitle;

  public DiyBgAiUnlockSheetBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AdContainerView adContainer, @NonNull AppCompatButton btnApply,
      @NonNull AppCompatButton btnNext, @NonNull AppCompatButton btnRetry,
      @NonNull CenterTextLayout btnUnlockAd, @NonNull RatioCardView cardCenter,
      @NonNull RatioCardView cardFail, @NonNull RatioRelativeLayout cardStart,
      @NonNull RatioCardView cardSuccess, @NonNull AppCompatImageView ivCenter,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivDemo,
      @NonNull AppCompatImageView ivEnd, @NonNull AppCompatImageView ivOriginal,
      @NonNull AppCompatImageView ivOriginalCenter, @NonNull AppCompatImageView ivOriginalFail,
      @NonNull AppCompatImageView ivResult, @NonNull LinearLayout llUnlockContent,
      @NonNull ProgressBar progressBar, @NonNull DownloadProgressBinding progressLoading,
      @NonNull AppCompatTextView tvDemoTitle, @NonNull AppCompatTextView tvUnlockTitle) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.btnApply = btnApply;
    this.btnNext = btnNext;
    this.btnRetry = btnRetry;
    this.btnUnlockAd = btnUnlockAd;
    this.cardCenter = cardCenter;
    this.cardFail = cardFail;
    this.cardStart = cardStart;
    this.cardSuccess = cardSuccess;
    this.ivCenter = ivCenter;
    this.ivClose = ivClose;
    this.ivDemo = ivDemo;
    this.ivEnd = ivEnd;
    this.ivOriginal = ivOriginal;
    this.ivOriginalCenter = ivOriginalCenter;
    this.ivOriginalFail = ivOriginalFail;
    this.ivResult = ivResult;
    this.llUnlockContent = llUnlockContent;
    this.progressBar = progressBar;
    this.progressLoading = progressLoading;
    this.tvDemoTitle = tvDemoTitle;
    this.tvUnlockTitle = tvUnlockTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Unlike the three-argument inflate methods elsewhere, this one has no attachToParent flag. The
   * root is always returned unattached, and the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static DiyBgAiUnlockSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Passing parent with attachToRoot false lets LayoutInflater build the root's layout params
    // from parent without adding the root to it. With a null parent, the root's layout_ attributes
    // are dropped.
    View rootView = inflater.inflate(R.layout.fragment_diy_bg_ai_unlock_sheet, parent, false);
    // Each lookup records its id first, so a missing view can be named in the error.
    int id;
    // Each break leaves this labelled block with id still set to the lookup that failed. The only
    // other exit is the return inside the block, so the lines after it run only on a miss. Lookups
    // stop at the first miss, so later ids are not checked in that run.
    missingId: {
      // findChildViewById searches the subtrees of the root's children in order and returns null
      // when none holds the id. A view carrying the id on the root itself would therefore not be
      // found.
      id = R.id.adContainer;
      AdContainerView adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.btnApply;
      AppCompatButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btnNext;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnRetry;
      AppCompatButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.btnUnlockAd;
      CenterTextLayout btnUnlockAd = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlockAd == null) {
        break missingId;
      }

      id = R.id.cardCenter;
      RatioCardView cardCenter = ViewBindings.findChildViewById(rootView, id);
      if (cardCenter == null) {
        break missingId;
      }

      id = R.id.cardFail;
      RatioCardView cardFail = ViewBindings.findChildViewById(rootView, id);
      if (cardFail == null) {
        break missingId;
      }

      id = R.id.cardStart;
      RatioRelativeLayout cardStart = ViewBindings.findChildViewById(rootView, id);
      if (cardStart == null) {
        break missingId;
      }

      id = R.id.cardSuccess;
      RatioCardView cardSuccess = ViewBindings.findChildViewById(rootView, id);
      if (cardSuccess == null) {
        break missingId;
      }

      id = R.id.ivCenter;
      AppCompatImageView ivCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivCenter == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivDemo;
      AppCompatImageView ivDemo = ViewBindings.findChildViewById(rootView, id);
      if (ivDemo == null) {
        break missingId;
      }

      id = R.id.ivEnd;
      AppCompatImageView ivEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivEnd == null) {
        break missingId;
      }

      id = R.id.ivOriginal;
      AppCompatImageView ivOriginal = ViewBindings.findChildViewById(rootView, id);
      if (ivOriginal == null) {
        break missingId;
      }

      id = R.id.ivOriginalCenter;
      AppCompatImageView ivOriginalCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivOriginalCenter == null) {
        break missingId;
      }

      id = R.id.ivOriginalFail;
      AppCompatImageView ivOriginalFail = ViewBindings.findChildViewById(rootView, id);
      if (ivOriginalFail == null) {
        break missingId;
      }

      id = R.id.ivResult;
      AppCompatImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.ivStart;
      AppCompatImageView ivStart = ViewBindings.findChildViewById(rootView, id);
      if (ivStart == null) {
        break missingId;
      }

      id = R.id.llUnlockContent;
      LinearLayout llUnlockContent = ViewBindings.findChildViewById(rootView, id);
      if (llUnlockContent == null) {
        break missingId;
      }

      id = R.id.lottieGenerating;
      LottieAnimationView lottieGenerating = ViewBindings.findChildViewById(rootView, id);
      if (lottieGenerating == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressLoading;
      // Kept as a plain View because only its binding is stored. The null check comes before
      // DownloadProgressBinding.bind, so a missing view is reported here under progressLoading's
      // own id.
      View progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }
      DownloadProgressBinding binding_progressLoading = DownloadProgressBinding.bind(progressLoading);

      id = R.id.tvDemoTitle;
      AppCompatTextView tvDemoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDemoTitle == null) {
        break missingId;
      }

      id = R.id.tvUnlockTitle;
      AppCompatTextView tvUnlockTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockTitle == null) {
        break missingId;
      }

      // Reached only when every lookup above found a view. A root that is not a LinearLayoutCompat
      // fails here with ClassCastException, after all children were found.
      return new DiyBgAiUnlockSheetBinding((LinearLayoutCompat) rootView, adContainer, btnApply,
          btnNext, btnRetry, btnUnlockAd, cardCenter, cardFail, cardStart, cardSuccess, ivCenter,
          ivClose, ivDemo, ivEnd, ivOriginal, ivOriginalCenter, ivOriginalFail, ivResult,
          llUnlockContent, progressBar, binding_progressLoading, tvDemoTitle, tvUnlockTitle);
    }
    // Example: if btnNext is absent, id was last set to R.id.btnNext, and getResourceName yields a
    // name of the form package:id/btnNext, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning means inflate never hands out a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    /**
     * Builds the same binding from a root inflated elsewhere, without the labelled-block checks,
     * so the handling of an absent id is whatever BindingViews.find does. The arguments follow the
     * constructor's order, and progressLoading is again wrapped by DownloadProgressBinding.bind.
     */
    @NonNull
    public static DiyBgAiUnlockSheetBinding bind(@NonNull View rootView) {
        // The cast is the first argument, so a root that is not a LinearLayoutCompat throws before
        // any view is looked up.
        return new DiyBgAiUnlockSheetBinding((LinearLayoutCompat) rootView,
                BindingViews.find(rootView, R.id.adContainer),
                BindingViews.find(rootView, R.id.btnApply),
                BindingViews.find(rootView, R.id.btnNext),
                BindingViews.find(rootView, R.id.btnRetry),
                BindingViews.find(rootView, R.id.btnUnlockAd),
                BindingViews.find(rootView, R.id.cardCenter),
                BindingViews.find(rootView, R.id.cardFail),
                BindingViews.find(rootView, R.id.cardStart),
                BindingViews.find(rootView, R.id.cardSuccess),
                BindingViews.find(rootView, R.id.ivCenter),
                BindingViews.find(rootView, R.id.ivClose),
                BindingViews.find(rootView, R.id.ivDemo),
                BindingViews.find(rootView, R.id.ivEnd),
                BindingViews.find(rootView, R.id.ivOriginal),
                BindingViews.find(rootView, R.id.ivOriginalCenter),
                BindingViews.find(rootView, R.id.ivOriginalFail),
                BindingViews.find(rootView, R.id.ivResult),
                BindingViews.find(rootView, R.id.llUnlockContent),
                BindingViews.find(rootView, R.id.progress_bar),
                DownloadProgressBinding.bind(BindingViews.find(rootView, R.id.progressLoading)),
                BindingViews.find(rootView, R.id.tvDemoTitle),
                BindingViews.find(rootView, R.id.tvUnlockTitle));
    }
}
