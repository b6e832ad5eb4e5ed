package app.effect;

import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.bralerix.effect.EffectElement;

/**
 * Scales from startScale to endScale over the time window, always multiplied by the element's
 * baseScale; outside the window the nearer end value holds.
 */
public final class ScaleAnimation implements EffectAnimation {
    public long duration;
    public float endScale;
    public long endTime;
    public Interpolator interpolator;
    public float scaleDelta;
    public float startScale;
    public long startTime;

    public ScaleAnimation(float startScale, float endScale, long startTime, long endTime) {
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        this.startScale = startScale;
        this.endScale = endScale;
        this.startTime = startTime;
        this.endTime = endTime;
        this.duration = endTime - startTime;
        this.scaleDelta = endScale - startScale;
        this.interpolator = linearInterpolator;
    }

    @Override
    public final void update(EffectElement element, long time) {
        if (time < this.startTime) {
            element.scale = this.startScale * element.baseScale;
        } else if (time > this.endTime) {
            element.scale = this.endScale * element.baseScale;
        } else {
            // Example: 1 to 2 over 0..100, time 25, baseScale 2 gives (1 + 0.25) * 2 = 2.5.
            element.scale = (this.startScale + (this.scaleDelta * this.interpolator.getInterpolation((time - this.startTime) * 1.0f / this.duration))) * element.baseScale;
        }
    }
}
