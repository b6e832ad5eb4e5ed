/*
 * Runs once the image viewer can start its enter transition, then attaches a page listener. The
 * listener compares each newly selected page with the activity's stored position. It moves the
 * indicator and its animation by one step only for a neighbouring page, and then stores and
 * reports the new position.
 */
package app.ui.callback;

import androidx.viewpager.widget.ViewPager;

import com.bralerix.ui.ImageShowActivity;

import indicator.HideIndicatorAnimator;
import indicator.ShowIndicatorAnimator;

/**
 * Starts the postponed enter transition and keeps the page indicator in step with the pager.
 */
public final class PagerSetupRunnable implements Runnable {
    public final ImageShowActivity activity;

    public PagerSetupRunnable(ImageShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Released before the listener is added, so the transition starts before any page change
        // is handled.
        activity.supportStartPostponedEnterTransition();
        activity.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Example: currentPosition 2 and page 3 give difference 1. A jump from 2 to 5
                // gives 3, which moves the indicator index not at all, yet the position is still
                // stored.
                int difference = position - activity.currentPosition;
                if (difference == 1) {
                    // Stops at count - 1; with count 5 and index 4, moving right leaves the index
                    // at 4 and starts no animation.
                    if (activity.indicator.currentIndex < activity.indicator.count - 1) {
                        activity.indicator.currentIndex += 1;
                        // Clearing first leaves only one direction's listener on the shared
                        // animator.
                        activity.indicator.animator.removeAllUpdateListeners();
                        activity.indicator.animator.addUpdateListener(new ShowIndicatorAnimator(activity.indicator));
                        activity.indicator.animator.start();
                    }
                } else if (difference == -1) {
                    if (activity.indicator.currentIndex != 0) {
                        activity.indicator.currentIndex -= 1;
                        activity.indicator.animator.removeAllUpdateListeners();
                        activity.indicator.animator.addUpdateListener(new HideIndicatorAnimator(activity.indicator));
                        activity.indicator.animator.start();
                    }
                }
                // Stored only after the comparison, because difference must use the old position.
                activity.currentPosition = position;
                activity.reporter.report("image_show_page_selected", activity.currentPosition);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }
}
