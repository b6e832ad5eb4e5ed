/*
 * Turns a two-axis input into physics motion. The sign of each value sets gravity on that axis to
 * 10 or -10, and the raw vector is applied as an impulse at each body's position. Zero counts as
 * negative, and nothing happens before the world exists.
 */
package app.wallpaper.physics

import org.jbox2d.common.Vec2

/**
 * 施加重力与冲量动画
 */
internal class BodyImpulseHandler(
    private val context: BitmapPhysicsRenderer
) : Function2<Float, Float, Unit> {
    override fun invoke(x: Float, y: Float) {
        context.world?.apply {
            gravity.x = if (x > 0) 10f else -10f
            gravity.y = if (y > 0) 10f else -10f

            val impulse = Vec2(x, y)
            // 施加冲量
            synchronized(context.bodies) {
                context.bodies.values.forEach { body ->
                    body?.applyLinearImpulse(impulse, body.position)
                }
            }
        }
    }
}
