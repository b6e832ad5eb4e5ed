/* Stand-in for an ExoPlayer 2 UI internal (the player control view's layout manager; exoplayer-ui 2.x is not in the
 * build, the app plays with media3): only the member the app's merged code calls, its hide/show animator. */
package com.google.android.exoplayer2.ui;

import android.animation.ValueAnimator;

public class s_2 {
    public final ValueAnimator n = ValueAnimator.ofFloat(0f, 1f);
}
