package app.physics.world

typealias FixtureDef = org.jbox2d.dynamics.FixtureDef
