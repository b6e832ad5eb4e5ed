/*
 * Creates the billing data source on the shared Subscribe scope, sets it on BillingHelper before
 * initializing it, and then marks BillingHelper as initialized.
 */
package subscribe

import android.app.Application
import billing.BillingDataSource
import com.kk.subscribe.sdk.BillingHelper

/**
 * Handles BillingHelper initialization process
 */
class SubscribeInitializer(
    private val application: Application
) {

    fun run() {
        val dataSource = BillingDataSource(Subscribe.scope)
        BillingHelper.dataSource = dataSource
        dataSource.initialize(application)
        BillingHelper.initialized.set(true)
    }
}
