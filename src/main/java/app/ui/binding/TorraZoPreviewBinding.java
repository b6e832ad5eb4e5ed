package app.ui.binding;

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
public final class TorraZoPreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AdContainerView adContainer;

  @NonNull
  public final DiyButtonAlphaLayout buttonAlphaLayout;

  @NonNull
  public final DiyBgBlurLayout bgBlurLayout;

  @NonNull
  public final DiyFontAlphaLayout fontAlphaLayout;

  @NonNull
  public final DiyFontColorLayout fontColorLayout;

  @NonNull
  public final DiySoundLayout soundLayout;

  @NonNull
  public final FrameLayout frameFirst;

  @NonNull
  public final FrameLayout frameSecond;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final KeyboardViewLayout keyboardLayout;

  @NonNull
  public final LinearLayoutCompat layoutContainer;

  public TorraZoPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdContainerView adContainer, @NonNull DiyButtonAlphaLayout buttonAlphaLayout,
      @NonNull DiyBgBlurLayout bgBlurLayout, @NonNull DiyFontAlphaLayout fontAlphaLayout,
      @NonNull DiyFontColorLayout fontColorLayout, @NonNull DiySoundLayout soundLayout,
      @NonNull FrameLayout frameFirst, @NonNull FrameLayout frameSecond,
      @NonNull AppCompatImageView image, @NonNull KeyboardViewLayout keyboardLayout,
      @NonNull LinearLayoutCompat layoutContainer) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.buttonAlphaLayout = buttonAlphaLayout;
    this.bgBlurLayout = bgBlurLayout;
    this.fontAlphaLayout = fontAlphaLayout;
    this.fontColorLayout = fontColorLayout;
    this.soundLayout = soundLayout;
    this.frameFirst = frameFirst;
    this.frameSecond = frameSecond;
    this.image = image;
    this.keyboardLayout = keyboardLayout;
    this.layoutContainer = layoutContainer;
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
}
