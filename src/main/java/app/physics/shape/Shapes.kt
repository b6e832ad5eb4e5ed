package app.physics.shape

typealias CircleShape = org.jbox2d.collision.shapes.CircleShape

typealias PolygonShape = org.jbox2d.collision.shapes.PolygonShape
