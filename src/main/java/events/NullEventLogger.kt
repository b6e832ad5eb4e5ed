package events

import android.os.Bundle
import android.util.Log

/** The event logger while no analytics is connected: events are dropped. */
class NullEventLogger : EventLogger {
    override fun logEvent(params: Bundle) {
        Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics")
    }
}
