/*
 * Runs a JBox2D simulation whose bodies move bitmap sprites drawn by the inherited texture
 * renderer. The bodies map links each element to its body; a null value marks an element still
 * waiting for one, which onSurfaceChanged fills once the world exists. Each frame steps the world
 * under the bodies lock, then the base draw asks getBodyTransform for each textured sprite's
 * position and angle. Physics units are pixels divided by 50.
 */
package app.wallpaper.physics

import androidx.collection.ArrayMap
import app.box.SensorSource
import app.transform.Transform2D
import com.tallatro.jbox2d.model.BitmapElement
import javax.microedition.khronos.opengles.GL10
import kotlin.random.Random
import org.jbox2d.collision.shapes.CircleShape
import org.jbox2d.collision.shapes.PolygonShape
import org.jbox2d.collision.shapes.Shape
import org.jbox2d.common.Vec2
import org.jbox2d.dynamics.Body
import org.jbox2d.dynamics.BodyDef
import org.jbox2d.dynamics.BodyType
import org.jbox2d.dynamics.FixtureDef
import org.jbox2d.dynamics.World

/**
 * 物理渲染器
 */
internal class BitmapPhysicsRenderer(var config: SensorSource? = null) : TextureRenderer() {

    // 物理元素
    var world: World? = null
    /**
     * Every access in these files synchronizes on this map.
     */
    val bodies = ArrayMap<BitmapElement, Body?>()

    // 转换物理世界中的坐标和角度到OpenGL坐标系统
    override fun getBodyTransform(element: BitmapElement): Transform2D {
        // Elements without a body get (0, 0, 0), which the base draw turns into the view centre.
        return synchronized(bodies) {
            val body = bodies[element]
            if (body == null) {
                Transform2D(0f, 0f, 0f)
            } else {
                val pos = body.position
                // 物理世界尺寸转换为像素(1米 = 50像素)
                val pixelX = pos.x * 50f
                val pixelY = pos.y * 50f

                // 计算OpenGL坐标,原点backgroundQuad中心 (-1, -1) 到 (1, 1)
                // 坐标系统从上到下 0 到 viewHeight
                // 坐标系统从左到右 0 到 viewWidth
                val centerX = (pixelX - element.width / 2f) / (viewWidth - element.width) * 2 - 1f
                // Maps the pixel centre to -1..1 across the range where the sprite fits. For
                // example, width 1080, sprite 100 and pixelX 540 give 490 / 980 * 2 - 1 = 0. Y is
                // negated because physics y grows downward.
                val centerY = (pixelY - element.height / 2f) / (viewHeight - element.height) * -2 + 1f
                // 转换角度（弧度到角度）
                val angle = -body.angle / 3.14f * 180f % 360
                Transform2D(centerX, centerY, angle)
            }
        }
    }

    // 回收所有元素并销毁对应刚体
    fun release() {
        // Taken under the same lock the draw loop holds, so drawing never iterates the list while
        // it is being emptied.
        synchronized(elements) {
            elements.forEach { it.recycle() }
            elements.clear()
        }
        synchronized(bodies) {
            // Bodies are destroyed only if a world exists, but the map is cleared either way.
            world?.let { world ->
                bodies.forEach { (_, body) ->
                    if (body != null) {
                        world.destroyBody(body)
                    }
                }
            }
            bodies.clear()
        }
    }

    fun createBody(world: World, element: BitmapElement): Body {
        // 设置物体定义
        val bodyDef = BodyDef().apply {
            type = BodyType.DYNAMIC
            // 初始位置
            val pxWorld = viewWidth / 2f / 50f
            // New bodies start at the view centre; for example, 1080 x 1920 px gives (10.8, 19.2)
            // m.
            val pyWorld = viewHeight / 2f / 50f
            position.set(pxWorld, pyWorld)
        }

        // 创建形状
        val shape: Shape = if (element.circle) {
            val halfWidthWorld = element.width / 2f / 50f
            CircleShape().apply {
                radius = halfWidthWorld
            }
        } else {
            val halfWidthWorld = element.width / 2f / 50f
            val halfHeightWorld = element.height / 2f / 50f
            PolygonShape().apply {
                setAsBox(halfWidthWorld, halfHeightWorld)
            }
        }

        // 设置固定物理属性
        val fixtureDef = FixtureDef().apply {
            this.shape = shape
            friction = 0.3f
            restitution = 0.3f
            density = element.density
        }

        // 添加到世界
        val body = world.createBody(bodyDef)
        // Each velocity component is random in 0 until 1, so new bodies drift slightly right and
        // down.
        body.createFixture(fixtureDef)
        // 设置初始速度
        body.setLinearVelocity(
            Vec2(
                Random.nextFloat(),
                Random.nextFloat()
            )
        )
        return body
    }

    override fun onDrawFrame(unused: GL10) {
        // 更新物理仿真
        synchronized(bodies) {
            // Stepping under the bodies lock keeps bodies from being added or removed mid-step;
            // the step uses 8 velocity and 3 position iterations.
            world?.apply {
                // 虚拟世界步进
                step(1f / 60f, 8, 3)
            }
        }

        super.onDrawFrame(unused)
    }

    override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
        // 如果尺寸未改变，不需要重新初始化
        if (viewWidth == width && viewHeight == height) return
        super.onSurfaceChanged(gl, width, height)

        // 实际可用像素尺寸发生变化
        if (world == null) {
            // 初始化物理世界
            world = World(Vec2(0f, 10f)) // 设置默认重力
                .also {
                    // 添加地面碰撞体
                    val bodyDef = BodyDef().apply {
                        type = BodyType.STATIC
                    }
                    val shape = PolygonShape()

                    // 创建顶部边界
                    shape.setAsBox(viewWidth / 50f, 1f)
                    val topFixtureDef = FixtureDef().apply {
                        this.shape = shape
                        density = 0.5f
                        friction = 0.3f
                        restitution = 0.5f
                    }
                    bodyDef.position.set(0f, -1f)
                    it.createBody(bodyDef).createFixture(topFixtureDef)

                    // 创建底部边界
                    bodyDef.position.set(0f, viewHeight / 50f + 1f)
                    it.createBody(bodyDef).createFixture(topFixtureDef)

                    // 创建左侧边界
                    val sideBodyDef = BodyDef().apply {
                        type = BodyType.STATIC
                    }
                    val sideShape = PolygonShape()
                    sideShape.setAsBox(1f, viewHeight / 50f)
                    val sideFixtureDef = FixtureDef().apply {
                        this.shape = sideShape
                        density = 0.5f
                        friction = 0.3f
                        restitution = 0.5f
                    }
                    sideBodyDef.position.set(-1f, viewHeight / 50f)
                    // The 2 m side box centred at x = -1 ends at the left edge; the right copy,
                    // centred one metre past the view width, starts at the right edge.
                    it.createBody(sideBodyDef).createFixture(sideFixtureDef)

                    // 创建右侧边界
                    sideBodyDef.position.set(viewWidth / 50f + 1f, 0f)
                    it.createBody(sideBodyDef).createFixture(sideFixtureDef)
                }
        }

        // 同步创建刚体（防止重复创建）
        synchronized(bodies) {
            // Only null entries get a body, so elements added before the world existed are placed
            // once and existing bodies stay untouched.
            bodies.forEach { (element, body) ->
                if (body == null) {
                    bodies[element] = world?.let { createBody(it, element) }
                }
            }
        }
    }

}
