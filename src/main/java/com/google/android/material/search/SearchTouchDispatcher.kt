/*
 * Routes touch events by an integer mode, in the same way as the click dispatcher. Mode 1 acts on
 * finger-up for a dropdown end icon, mode 0 checks a search view, and any other mode widens the
 * touch area of a sound-test seek bar. Modes 0 and 1 return false, so the view still handles the
 * event itself.
 */
package com.google.android.material.search

import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import com.google.android.material.textfield.DropdownMenuEndIconDelegate
import com.bralerix.sound.ui.KeyboardSoundTryActivity

class SearchTouchDispatcher(
    @JvmField val target: Any,
    @JvmField val mode: Int
) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        when (mode) {
            1 -> {
                val textDelegate = target as DropdownMenuEndIconDelegate
                // Only ACTION_UP does any work here; m is cleared only when u() returns true, and
                // w() then x() run on every release.
                if (event.action == MotionEvent.ACTION_UP){
                    if (textDelegate.u()) {
                        textDelegate.m = false
                    }
                    textDelegate.w()
                    textDelegate.x()
                }
                return false
            }
            0 -> {
                val searchView = target as SearchView
                if (searchView.h()) {
                    searchView.f()
                }
                return false
            }
            else -> {
                val instance = target as KeyboardSoundTryActivity
                val rect = Rect()
                instance.binding.seekBar.getHitRect(rect)
                // Touches within 40px above or below the seek bar are forwarded to it, centred vertically.
                val respond = event.y >= rect.top - 40 && event.y <= rect.bottom + 40 &&
                        event.x >= rect.left && event.x <= rect.right;
                return if (respond) {
                    // The copy keeps the times and action, shifts x to the seek bar's left edge
                    // and pins y to its middle: with top 100 and bottom 140, a touch at y 70 is
                    // forwarded at y 120.
                    val event2 = MotionEvent.obtain(
                        event.downTime,
                        event.eventTime,
                        event.action,
                        event.x - rect.left.toFloat(),
                        rect.top.toFloat() + rect.height() / 2f,
                        event.metaState
                    )

                    instance.binding.seekBar.onTouchEvent(event2)
                } else {
                    false
                }
            }
        }
    }
}
