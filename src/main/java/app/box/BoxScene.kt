/*
 * Runs a physics world and paints it each frame: a background cropped to fill the view, then one
 * drawable per body, placed and rotated from that body's position and angle. resize builds the
 * world with four walls once and creates missing bodies, draw steps the world and paints, and
 * start and stop attach and detach the sensor source whose readings set gravity and push the
 * bodies.
 */
package app.box

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.ArrayMap
import app.physics.math.Scales
import app.physics.math.TiltOffset
import app.physics.shape.CircleShape
import app.physics.shape.PolygonShape
import app.physics.world.BodyDef
import app.physics.world.FixtureDef
import app.physics.world.GravityItem
import app.physics.world.GravityLayerSet
import com.tallatro.jbox2d.DrawableElement
import random.Random2

class BoxScene(var source:SensorSource? = null): Scene {
    var viewWidth = 0
    var viewHeight = 0
    var background:Drawable? = null
    var offsetX = 0f
    var offsetY = 0f

    var world:GravityLayerSet? = null
    var backgroundColor = 0xFF000000.toInt()
    var scale = 1f

    /**
     * A null value marks an element still waiting for a body, which the next resize to a new size
     * creates.
     */
    val bodies = ArrayMap<DrawableElement, GravityItem?>()

    override fun draw(canvas:Canvas) {
        val world = this.world ?: return
        val bg = background
        canvas.drawColor(backgroundColor)
        if (bg != null) {
            // Offsets apply after scaling, so they are in background pixels; the inverse calls
            // below undo both.
            canvas.scale(scale, scale)
            canvas.translate(offsetX, offsetY)
            bg.draw(canvas)
            canvas.translate(-offsetX, -offsetY)
            canvas.scale(1/scale, 1/scale)
        }
        // The world advances one step per draw call.
        world.step()
        for ((drawable, body) in bodies) {
            if (drawable == null) continue
            val innerDrawable = drawable.drawable ?: continue
            body ?: continue
            // 50 pixels per physics unit
            val left = body.body.position.x * 50f - innerDrawable.intrinsicWidth / 2f
            // Example: a body at (4, 6) with a 100 by 60 drawable gives left 150 and top 270,
            // centring it on pixel (200, 300).
            val top = body.body.position.y * 50f - innerDrawable.intrinsicHeight / 2f
            // state.x is taken as radians, so pi / 2 gives 90 degrees.
            val degree = Math.toDegrees(body.state.x.toDouble()).toFloat()
            val w2 = innerDrawable.intrinsicWidth / 2f
            val h2 = innerDrawable.intrinsicHeight / 2f
            // Rotating at the centre turns the drawable about itself; the last three calls undo
            // this in reverse order.
            canvas.translate(left + w2, top + h2)
            canvas.rotate(degree)
            canvas.translate(-w2, -h2)
            innerDrawable.draw(canvas)
            canvas.translate(w2, h2)
            canvas.rotate(-degree)
            canvas.translate(-left - w2, -top - h2)
        }
    }

    override fun resize(width:Int, height:Int) {
        if (viewWidth == width && viewHeight == height) return
        viewWidth = width
        viewHeight = height
        updateScale()
        var world = this.world
        // World and walls are built once, sized from the first size seen.
        if (world == null) {
            val gravity = TiltOffset(0f, 10f)
            world = GravityLayerSet(gravity)
            this.world = world

            // walls enclosing the view
            val def = BodyDef()
            def.type = 1

            val shape = app.physics.shape.PolygonShape()
            shape.setAsBox(viewWidth / 50f, 1f)
            val fixture = FixtureDef()
            fixture.shape = shape
            fixture.density = 0.5f
            fixture.friction = 0.3f
            fixture.restitution = 0.5f

            // The def is reused with a new position per wall; each wall is two units thick with
            // its inner face on a view edge, for example the top wall spans y -2 to 0.
            def.position.x = 0f
            def.position.y = -1f
            world.createBody(def).addFixture(fixture)
            def.position.x = 0f
            def.position.y = viewHeight / 50f + 1f
            world.createBody(def).addFixture(fixture)

            val halfHeight = viewHeight / 50f
            val rect = PolygonShape()
            rect.setAsBox(1f, halfHeight)
            val rectFixture = FixtureDef()
            rectFixture.shape = rect
            rectFixture.density = 0.5f
            rectFixture.friction = 0.3f
            rectFixture.restitution = 0.5f

            def.position.x = -1f
            def.position.y = halfHeight
            world.createBody(def).addFixture(rectFixture)
            def.position.x = viewWidth / 50f + 1f
            def.position.y = 0f
            world.createBody(def).addFixture(rectFixture)
        }
        for((element, body) in bodies) {
            if (element == null) continue
            // put on an existing key only replaces the null value.
            if (body == null) {
                bodies.put(element, createBody(world, element))
            }
        }
    }

    fun updateScale() {
        val bg = background
        if (bg != null) {
            // Example: a 1000 pixel wide image at scale 1.2 in a 1080 view gives offsetX -(1200 -
            // 1080) / 2 / 1.2 = -50, centring the crop.
            val scale = Scales.cover(viewWidth.toFloat() / bg.intrinsicWidth, viewHeight.toFloat() / bg.intrinsicHeight)
            offsetX = -(bg.intrinsicWidth * scale - viewWidth) / 2f / scale
            offsetY = -(bg.intrinsicHeight * scale - viewHeight) / 2f / scale
            this.scale = scale
        }
    }

    fun createBody(world:GravityLayerSet, element:DrawableElement):GravityItem {
        val def = BodyDef()
        def.type = 3
        def.position.x = viewWidth / 2f / 50f
        def.position.y = viewHeight / 2f / 50f
        val drawable = element.drawable
        val shape = if (element.circle) {
            CircleShape().also {
                it.radius = drawable.intrinsicWidth / 2f / 50f
            }
        } else {
            PolygonShape().also {
                // A 100 by 60 drawable gives half-extents 1.0 by 0.6; a circle takes half the
                // width as its radius.
                it.setAsBox(drawable.intrinsicWidth / 2f / 50f, drawable.intrinsicHeight / 2f / 50f)
            }
        }
        val fixtureDef = FixtureDef()
        fixtureDef.shape = shape
        fixtureDef.friction = 0.3f
        fixtureDef.restitution = 0.3f
        fixtureDef.density = element.density
        val item = world.createBody(def)
        item.addFixture(fixtureDef)
        item.applyForce(TiltOffset(Random2.Default.nextFloat2(), Random2.Default.nextFloat2()))
        return item
    }

    override fun destroy() {
        // The source is stopped and unhooked before the bodies and world are released.
        source?.stop()
        source?.impulseCallback = null
        val world = this.world
        if (world != null) {
            for ((_, body) in bodies) {
                body ?: continue
                world.destroyBody(body)
            }
        }
        this.world = null
        bodies.clear()
        background = null
    }

    override fun start() {
        source?.impulseCallback = { x, y ->
            world?.gravity?.also {
                // Only each reading's sign reaches gravity, with zero counting as negative: (0.3,
                // -2) gives (10, -10), while the raw reading becomes an impulse at every body's
                // position.
                it.x = if (x > 0) 10f else -10f
                it.y = if (y > 0) 10f else -10f
                val force = TiltOffset(x, y)
                for ((_, body) in bodies) {
                    body ?: continue
                    body.applyImpulse(force, body.body.position)
                }
            }
        }
        source?.start()
    }

    override fun stop() {
        source?.stop()
        // start installs a fresh callback.
        source?.impulseCallback = null
    }
}
