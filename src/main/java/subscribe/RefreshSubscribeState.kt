package subscribe

import com.kk.subscribe.sdk.BillingHelper

class RefreshSubscribeState {

    /**
     * Does nothing when no data source is set or it is not ready yet.
     */
    suspend fun run() {
        // Refresh subscription status when the billing data source is ready
        BillingHelper.dataSource?.takeIf { it.isReady() }?.refresh()
    }
}
