/*
 * Contract for a scene that is resized, drawn each frame, started, stopped and destroyed.
 */
package app.box

import android.graphics.Canvas

interface Scene {
    fun draw(canvas:Canvas)
    fun resize(width:Int, height:Int)
    fun destroy()
    fun start()
    fun stop()
}
