package app.effect;

import com.bralerix.effect.EffectElement;

public interface EffectAnimation {
    /**
     * Sets element state for an absolute time; the shown implementations clamp outside their
     * window.
     */
    void update(EffectElement element, long time);
}
