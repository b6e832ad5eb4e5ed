package app.ui.callback;

import com.bralerix.ui.ImageShowActivity;

/**
 * Moves the page indicator to the activity's current position.
 */
public final class IndicatorUpdater implements Runnable {
    public final ImageShowActivity activity;

    public IndicatorUpdater(ImageShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Reads currentPosition when the runnable runs, not when it was created.
        this.activity.indicator.select(this.activity.currentPosition);
    }
}
