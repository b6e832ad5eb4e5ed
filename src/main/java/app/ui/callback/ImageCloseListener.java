/*
 * Closes the image viewer on click by calling the activity's back handling, as the Back key would.
 */
package app.ui.callback;

import android.view.View;

import com.bralerix.ui.ImageShowActivity;

public final class ImageCloseListener implements View.OnClickListener {
    public final ImageShowActivity activity;

    public ImageCloseListener(ImageShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
