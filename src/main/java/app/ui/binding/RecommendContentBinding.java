/*
 * Binds the activity_recommend_content screen: a ConstraintLayout root with a content frame, a
 * back button and a title text. There are two ways to get a binding. inflate builds the view,
 * checks each child and names the first missing one. bind takes an existing root and fetches the
 * children through BindingViews.find.
 */
package app.ui.binding;

import ads.binding.BindingViews;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ikeyboard.theme.pink.rgb.heart.R;

public final class RecommendContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatTextView titleText;

  public RecommendContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull AppCompatImageView backButton,
      @NonNull AppCompatTextView titleText) {
    this.root = rootView;
    this.contentFrame = contentFrame;
    this.backButton = backButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static RecommendContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so no container supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_recommend_content, null, false);
    // id is reassigned before each lookup, so the error below names the first id that failed. For
    // example, with no ivBack view the message names R.id.ivBack, and tvTitle is never looked up.
    int id = R.id.flContent;
    FrameLayout flContent = ViewBindings.findChildViewById(root, id);
    if (flContent != null) {
      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(root, id);
      if (ivBack != null) {
        id = R.id.tvTitle;
        AppCompatTextView tvTitle = ViewBindings.findChildViewById(root, id);
        if (tvTitle != null) {
          return new RecommendContentBinding((ConstraintLayout) root, flContent, ivBack, tvTitle);
        }
      }
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    /**
     * Unlike inflate, this route runs no null checks here, so what happens for a missing child
     * depends on BindingViews.find.
     */
    @NonNull
    public static RecommendContentBinding bind(@NonNull View rootView) {
        return new RecommendContentBinding((ConstraintLayout) rootView,
                BindingViews.find(rootView, R.id.flContent),
                BindingViews.find(rootView, R.id.ivBack),
                BindingViews.find(rootView, R.id.tvTitle));
    }
}
