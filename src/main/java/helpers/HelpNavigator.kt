package helpers

import android.app.Activity
import android.content.Intent
import com.bralerix.ui.settings.AboutActivity

/** The older creator's help: the app's About page. */
object HelpNavigator {
    fun open(activity: Activity) = activity.startActivity(Intent(activity, AboutActivity::class.java))
}
