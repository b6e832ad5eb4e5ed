package tests.shell

import ads2.AdManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import com.bralerix.ui.entry.EntryActivity
import com.bralerix.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The user's way in: the package's launch intent, the splash to its end, then the MainActivity it opens. */
object StartPath {

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [done] holds (work on the IO dispatcher finishes in real time). */
    fun idleUntil(done: () -> Boolean) {
        tests.waitFor(done)
        idle()
    }

    /** The package's launch intent (what the home screen opens). */
    fun launcherIntent(): Intent {
        val app = RuntimeEnvironment.getApplication()
        return app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    }

    /** The intent the launcher, opened with [launch], hands to MainActivity once its splash is over. */
    fun launch(launch: Intent = launcherIntent()): Intent {
        assertEquals(EntryActivity::class.java.name, launch.component!!.className)
        val entry = Robolectric.buildActivity(EntryActivity::class.java, launch).setup().get()
        tests.waitFor { AdManager.isInitialized() } // the ad SDKs start in real time, well within the splash's 7 s
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        // The splash shows its app-open ad and goes on when the user closes it.
        val next = shadowOf(entry).nextStartedActivity ?: run {
            ShadowDialog.getLatestDialog()!!.window!!.decorView.findViewWithTag<View>("standin_ad_close").performClick()
            idle()
            shadowOf(entry).nextStartedActivity
        }
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        return next
    }

    /** The user enables this app's keyboard in the system's input-method settings. */
    fun enableKeyboard(app: Context): InputMethodInfo {
        val ime = InputMethodInfo(app.packageName, "com.android.inputmethod.latin.LatinIME", "Keyboard", null)
        shadowOf(app.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .setEnabledInputMethodInfoList(listOf(ime))
        return ime
    }

    /** ... and chooses it in the system's keyboard chooser. */
    fun chooseKeyboard(app: Context, ime: InputMethodInfo) {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD, ime.id)
    }

    fun mainActivity(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java, launch()).setup().get()
        idle()
        return main
    }
}
