/*
 * Bundles the views of a screen with a ConstraintLayout root: three images, a toolbar layout, a
 * RecyclerView, a StatusPageView and a text view named editText. It has no bind or inflate method,
 * so whoever builds it must find the views and call the constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.ui.weiget.StatusPageView;

import androidx.viewbinding.ViewBinding;

public final class ListScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageTop;

  @NonNull
  public final AppCompatImageView imageMiddle;

  @NonNull
  public final AppCompatImageView imageBottom;

  @NonNull
  public final LinearLayoutCompat toolbarLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StatusPageView statusPage;

  @NonNull
  public final AppCompatTextView editText;

  /**
   * Arguments are stored unchecked and must be passed in this order. editText is an
   * AppCompatTextView, not an EditText, so only TextView methods are available on that field.
   */
  public ListScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageTop, @NonNull AppCompatImageView imageMiddle,
      @NonNull AppCompatImageView imageBottom, @NonNull LinearLayoutCompat toolbarLayout,
      @NonNull RecyclerView recyclerView, @NonNull StatusPageView statusPage,
      @NonNull AppCompatTextView editText) {
    this.rootView = rootView;
    this.imageTop = imageTop;
    this.imageMiddle = imageMiddle;
    this.imageBottom = imageBottom;
    this.toolbarLayout = toolbarLayout;
    this.recyclerView = recyclerView;
    this.statusPage = statusPage;
    this.editText = editText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
