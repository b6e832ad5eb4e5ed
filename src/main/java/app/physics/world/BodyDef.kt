package app.physics.world

import app.physics.math.TiltOffset
import org.jbox2d.dynamics.BodyType

/** A body to create: [type] 1 static, 2 kinematic, 3 dynamic; [position] in metres. */
class BodyDef {
    var type = 0
    val position = TiltOffset()

    internal fun toBox2d() = org.jbox2d.dynamics.BodyDef().also {
        it.type = when (type) {
            1 -> BodyType.STATIC
            2 -> BodyType.KINEMATIC
            else -> BodyType.DYNAMIC
        }
        it.position.set(position)
    }
}
