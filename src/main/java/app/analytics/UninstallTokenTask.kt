/*
 * Passes the given token to AppsFlyer as the uninstall token when invoked, using the context from
 * AppContextHolder.
 */
package app.analytics

import appcontext.AppContextHolder
import com.appsflyer.AppsFlyerLib

class UninstallTokenTask(private val uninstallToken: String): () -> Unit{
    override fun invoke() {
        AppsFlyerLib.getInstance()
            .updateServerUninstallToken(AppContextHolder.getInstance().getContext(), uninstallToken)
    }
}
