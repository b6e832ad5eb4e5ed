/*
 * Moves a view around a circle of radius 45 as an animation. Each frame picks the circle point for
 * that time and sets the transformation matrix to the step from the previous frame's point, not to
 * the full offset from the start. initialize must run before applyTransformation, because it fixes
 * the circle's centre at the view's centre and seeds the previous point there.
 */
package app.anim;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class RotateOrbitAnimation extends Animation {
    public View target;
    public float centerX, centerY;
    public float radius;
    public float prevX, prevY;
    public float offsetX, lastDx;

    public RotateOrbitAnimation(View target) {
        this.target = target;
        this.radius = 45;
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation t) {
        // At time zero no new point is computed, and the last step applied is set again.
        if (interpolatedTime == 0) {
            t.getMatrix().setTranslate(offsetX, lastDx);
            return;
        }
        // The orbit starts at 90 degrees. For example, t = 0.25 gives 180, so x = centerX - 45 and
        // y = centerY.
        float angle = 90 + 360 * interpolatedTime;
        angle = angle % 360;
        float radians = (float) Math.toRadians(angle);

        float x = (float) (centerX + radius * Math.cos(radians));
        float y = (float) (centerY + radius * Math.sin(radians));
        // Only the change since the previous frame is applied. The first frame starts from the
        // centre, so near t = 0 the step is about (0, +45).
        float dx = x - prevX;
        float dy = y - prevY;
        prevX = x;
        prevY = y;
        offsetX = dx;
        lastDx = dy;
        t.getMatrix().setTranslate(dx, dy);
    }

    @Override
    public final void initialize(int width, int height, int parentWidth, int parentHeight) {
        // With a 100 x 60 view at left 20 and top 30, the centre is (70, 60).
        int circleRadius = width / 2;
        int edgeOffset = height / 2;
        centerX = target.getLeft() + circleRadius;
        centerY = target.getTop() + edgeOffset;

        prevX = centerX;
        prevY = centerY;
    }

    @Override
    public final boolean willChangeBounds() {
        return true;
    }
}
