package app.physics.world

import app.physics.math.TiltOffset
import org.jbox2d.dynamics.Body

/** A body of a [GravityLayerSet]. */
class GravityItem(@JvmField val body: Body) {

    /** Where the body is: [ItemTransform.position] follows the body as the world steps. */
    @JvmField
    val transform = ItemTransform(body.position)

    /** The body's rotation: x is its angle in radians. */
    val state: TiltOffset
        get() = TiltOffset(body.angle, 0f)

    fun addFixture(def: FixtureDef) {
        body.createFixture(def)
    }

    fun applyForce(force: TiltOffset) = body.applyForceToCenter(force)

    fun applyForce(force: TiltOffset, point: TiltOffset) = body.applyForce(force, point)

    fun applyImpulse(impulse: TiltOffset, point: TiltOffset) = body.applyLinearImpulse(impulse, point)

    class ItemTransform(@JvmField val position: TiltOffset)
}
