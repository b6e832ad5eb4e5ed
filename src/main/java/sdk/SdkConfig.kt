package sdk

import android.content.Context
import appcontext.AppContextHolder

/** The ads/analytics SDKs' view of the app: the application context they run in. */
object SdkConfig {
    @JvmStatic
    fun getApplicationContext(): Context = AppContextHolder.getInstance().context
}
