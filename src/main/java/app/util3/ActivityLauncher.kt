package app.util3

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Resources
import android.os.Build
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment

/** Starts screens without letting a missing activity or a gone host crash the caller; dp to px for layouts. */
object ActivityLauncher {

    private const val TAG = "ActivityLauncher"

    @JvmStatic
    fun <I> launch(launcher: ActivityResultLauncher<I>, input: I) {
        try {
            launcher.launch(input)
        } catch (e: Exception) {
            Log.w(TAG, "launch failed", e)
        }
    }

    @JvmStatic
    fun launch(context: Context, intent: Intent) = start(context, intent)

    @JvmStatic
    fun launch(fragment: Fragment, intent: Intent) = start(fragment, intent)

    @JvmStatic
    fun start(context: Context, intent: Intent) {
        try {
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: Exception) {
            Log.w(TAG, "start failed", e)
        }
    }

    @JvmStatic
    fun start(fragment: Fragment, intent: Intent) {
        if (!isAlive(fragment)) return
        try {
            fragment.startActivity(intent)
        } catch (e: Exception) {
            Log.w(TAG, "start failed", e)
        }
    }

    @JvmStatic
    fun startActivity(context: Context, intent: Intent) = start(context, intent)

    @JvmStatic
    fun startActivity(fragment: Fragment, intent: Intent) = start(fragment, intent)

    @JvmStatic
    fun startSafely(context: Context, intent: Intent) = start(context, intent)

    @JvmStatic
    fun startActivitySafely(context: Context, intent: Intent) = start(context, intent)

    @JvmStatic
    fun isAlive(fragment: Fragment): Boolean {
        val activity = fragment.activity ?: return false
        return fragment.isAdded && !activity.isFinishing && !activity.isDestroyed
    }

    @JvmStatic
    fun isAlive(activity: Activity?): Boolean = activity != null && !activity.isFinishing && !activity.isDestroyed

    @JvmStatic
    fun registerSafely(context: Context, receiver: BroadcastReceiver, filter: IntentFilter) {
        try {
            if (Build.VERSION.SDK_INT >= 33) {
                context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
            } else {
                context.registerReceiver(receiver, filter)
            }
        } catch (e: Exception) {
            Log.w(TAG, "register failed", e)
        }
    }

    @JvmStatic
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun dp(dp: Int): Int = dpToPx(dp)
}
