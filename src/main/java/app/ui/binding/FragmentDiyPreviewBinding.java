package app.ui.binding;

import ads.binding.BindingViews;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import com.ikeyboard.theme.pink.rgb.heart.R;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaberia.diy.theme.preview.KeyboardViewLayout;
import com.quaberia.diy.theme.preview.layout.DiyBgBlurLayout;
import com.quaberia.diy.theme.preview.layout.DiyButtonAlphaLayout;
import com.quaberia.diy.theme.preview.layout.DiyFontAlphaLayout;
import com.quaberia.diy.theme.preview.layout.DiyFontColorLayout;
import com.quaberia.diy.theme.preview.layout.DiySoundLayout;
import com.bralerix.plugin.ad.AdContainerView;

import androidx.viewbinding.ViewBinding;

/**
 * Preview screen binding: an ad container, five DIY setting layouts, two frames, an image, the
 * keyboard preview and a LinearLayoutCompat container, all under one ConstraintLayout root.
 */
public final class FragmentDiyPreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AdContainerView adContainer;

  @NonNull
  public final DiyButtonAlphaLayout diyAlphaLayout;

  @NonNull
  public final DiyBgBlurLayout diyBlurLayout;

  @NonNull
  public final DiyFontAlphaLayout diyFontAlphaLayout;

  @NonNull
  public final DiyFontColorLayout diyFontLayout;

  @NonNull
  public final DiySoundLayout diySoundLayout;

  @NonNull
  public final FrameLayout flKbControl;

  @NonNull
  public final FrameLayout flKbControl2;

  @NonNull
  public final AppCompatImageView ivPreview;

  @NonNull
  public final KeyboardViewLayout kbLayout;

  @NonNull
  public final LinearLayoutCompat llNext;

  public FragmentDiyPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdContainerView adContainer, @NonNull DiyButtonAlphaLayout buttonAlphaLayout,
      @NonNull DiyBgBlurLayout bgBlurLayout, @NonNull DiyFontAlphaLayout fontAlphaLayout,
      @NonNull DiyFontColorLayout fontColorLayout, @NonNull DiySoundLayout soundLayout,
      @NonNull FrameLayout frameFirst, @NonNull FrameLayout frameSecond,
      @NonNull AppCompatImageView image, @NonNull KeyboardViewLayout keyboardLayout,
      @NonNull LinearLayoutCompat layoutContainer) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.diyAlphaLayout = buttonAlphaLayout;
    this.diyBlurLayout = bgBlurLayout;
    this.diyFontAlphaLayout = fontAlphaLayout;
    this.diyFontLayout = fontColorLayout;
    this.diySoundLayout = soundLayout;
    this.flKbControl = frameFirst;
    this.flKbControl2 = frameSecond;
    this.ivPreview = image;
    this.kbLayout = keyboardLayout;
    this.llNext = layoutContainer;
  }

  /**
   * Returns the ConstraintLayout root. Holding this binding keeps the keyboard preview and the ad
   * container reachable, so release it together with the view.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    @NonNull
    public static FragmentDiyPreviewBinding bind(@NonNull View rootView) {
        return new FragmentDiyPreviewBinding((ConstraintLayout) rootView,
                BindingViews.find(rootView, R.id.adContainer),
                BindingViews.find(rootView, R.id.diyAlphaLayout),
                BindingViews.find(rootView, R.id.diyBlurLayout),
                BindingViews.find(rootView, R.id.diyFontAlphaLayout),
                BindingViews.find(rootView, R.id.diyFontLayout),
                BindingViews.find(rootView, R.id.diySoundLayout),
                BindingViews.find(rootView, R.id.flKbControl),
                BindingViews.find(rootView, R.id.flKbControl2),
                BindingViews.find(rootView, R.id.ivPreview),
                BindingViews.find(rootView, R.id.kbLayout),
                BindingViews.find(rootView, R.id.llNext));
    }

    @NonNull
    public static FragmentDiyPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_diy_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
