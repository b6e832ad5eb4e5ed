package app.effect;

import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.bralerix.effect.EffectElement;

/**
 * Fades an element's alpha from 255 to 0 between startTime and endTime, holding 255 before the
 * window and 0 after it.
 */
public final class FadeOutAnimation implements EffectAnimation {
    public long endTime;
    public float duration;
    public float alphaDelta;
    public Interpolator interpolator;
    public long startTime;

    public FadeOutAnimation(long startTime, long endTime) {
        this(startTime, endTime, new LinearInterpolator());
    }

    public FadeOutAnimation(long startTime, long endTime, Interpolator interpolator) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.duration = endTime - startTime;
        this.alphaDelta = -255;
        this.interpolator = interpolator;
    }

    @Override
    public final void update(EffectElement element, long time) {
        if (time < this.startTime) {
            element.alpha = 255;
        } else if (time > this.endTime) {
            element.alpha = 0;
        } else {
            // Linear over 0..200 at time 50: 255 - 255 * 0.25 = 191.25, truncated to 191.
            element.alpha = (int) ((this.alphaDelta * this.interpolator.getInterpolation((time - this.startTime) * 1.0f / this.duration)) + 255);
        }
    }
}
