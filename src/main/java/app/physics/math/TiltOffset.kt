package app.physics.math

/** A 2-D vector of the physics world (metres), e.g. its gravity or a force. */
typealias TiltOffset = org.jbox2d.common.Vec2
