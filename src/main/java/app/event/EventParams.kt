package app.event

import android.os.Bundle

/** The parameters of one tracked event, kept in a bundle. */
open class EventParams(@JvmField val bundle: Bundle = Bundle()) {

    fun put(key: String, value: String?): EventParams {
        bundle.putString(key, value)
        return this
    }

    override fun toString(): String = bundle.toString()

    /** The parameters of an event tracked by layout and item. */
    class TrackParams : EventParams()
}
