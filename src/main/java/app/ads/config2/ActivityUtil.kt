package app.ads.config2

import android.app.Activity
import android.content.Context

object ActivityUtil {

    /** True when there is no activity, or it is finishing or destroyed: nothing should be shown in it. */
    @JvmStatic
    fun isFinishing(activity: Activity?): Boolean {
        return activity == null || activity.isFinishing || activity.isDestroyed
    }

    @JvmStatic
    fun isDestroyed(activity: Activity?): Boolean {
        return activity == null || activity.isDestroyed
    }

    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int {
        return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    }
}
