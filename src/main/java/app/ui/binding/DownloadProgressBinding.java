/*
 * Binds a ConstraintLayout root to two progress bars and a progress text; bind looks up each child
 * by id and throws a NullPointerException naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ikeyboard.theme.pink.rgb.heart.R;

public final class DownloadProgressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressIcon;

  @NonNull
  public final AppCompatTextView progressText;

  public DownloadProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull ProgressBar progressIcon, @NonNull AppCompatTextView progressText) {
    this.root = rootView;
    this.progressBar = progressBar;
    this.progressIcon = progressIcon;
    this.progressText = progressText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * id always holds the id being looked up, so breaking out of the labeled block leaves the
   * missing one in it. For example, if progressIcon is absent, the message names R.id.progressIcon
   * and progressText is never searched. The progressBar field comes from the view with id
   * progressDownload.
   */
  @NonNull
  public static DownloadProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progressDownload;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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

      return new DownloadProgressBinding((ConstraintLayout) rootView, progressBar, progressIcon, progressText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
