/*
 * Binds a ConstraintLayout holding a download ProgressBar and its text label. bind checks each id
 * in turn inside a labelled block and throws a NullPointerException naming the first id it cannot
 * find, so a returned binding has both views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ikeyboard.theme.pink.rgb.heart.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProgressDownloadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressDownload;

  @NonNull
  public final AppCompatTextView progressText;

  public ProgressDownloadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressDownload, @NonNull AppCompatTextView progressText) {
    this.rootView = rootView;
    this.progressDownload = progressDownload;
    this.progressText = progressText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressDownloadBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the error.
    int id;
    // A break leaves this block with id still holding the failed lookup. A full pass returns from
    // inside the block, so the lines after it run only on a miss.
    missingId: {
      id = R.id.progressDownload;
      ProgressBar progressDownload = ViewBindings.findChildViewById(rootView, id);
      if (progressDownload == null) {
        break missingId;
      }

      id = R.id.progressIcon;
      ProgressBar progressIcon = ViewBindings.findChildViewById(rootView, id);
      if (progressIcon == null) {
        break missingId;
      }

      id = R.id.progressText;
      AppCompatTextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed, and a root that is not a ConstraintLayout
      // then throws ClassCastException.
      return new ProgressDownloadBinding((ConstraintLayout) rootView, progressDownload,
          progressText);
    }
    // For a missing progressText, getResourceName gives a name ending in id/progressText, which
    // becomes the end of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
