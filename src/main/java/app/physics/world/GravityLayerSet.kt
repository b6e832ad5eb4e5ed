package app.physics.world

import app.physics.math.TiltOffset
import org.jbox2d.dynamics.World

/** A physics world of [GravityItem]s; stepped once per drawn frame. */
class GravityLayerSet(gravity: TiltOffset) {

    private val world = World(gravity)

    /** The world's own gravity vector: changing it changes the world's gravity. */
    @JvmField
    val gravity: TiltOffset = world.gravity

    fun createBody(def: BodyDef): GravityItem = GravityItem(world.createBody(def.toBox2d()))

    fun destroyBody(item: GravityItem) = world.destroyBody(item.body)

    /** Advances the world by one 60 Hz frame. */
    fun step() = world.step(1f / 60f, 8, 3)
}
