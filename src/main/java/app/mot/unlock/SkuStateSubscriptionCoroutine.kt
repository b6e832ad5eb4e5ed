/*
 * Mirrors a SKU's purchase state into the view model's subscribedLive as a boolean, one update per
 * emitted state.
 */
package app.mot.unlock

import android.util.Log
import billing.SkuState2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 用于订阅 SkuState 的状态变化
 */
object SkuStateSubscriptionCoroutine {
    suspend fun run(
        skuStateFlow: Flow<SkuState2>,
        viewModel: DetailViewModel
    ) {
        // collect suspends until the flow ends or the launching scope is cancelled.
        skuStateFlow.collect(SkuStateCollector(viewModel))
    }

    class SkuStateCollector(
        private val viewModel: DetailViewModel
    ) : FlowCollector<SkuState2> {
        override suspend fun emit(skuState: SkuState2) {
            Log.i("MotDetailViewModel", "addSkuStateSubscription: state: $skuState")
            // Every other state writes false, so a later emission can turn the flag back off.
            val subscribed =
                skuState == SkuState2.SKU_STATE_PURCHASED_AND_ACKNOWLEDGED
            viewModel.subscribedLive.value = subscribed
        }
    }
}
