package billing

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

/** True while the product of the given state flow is bought (acknowledged or not). */
class PurchasedStateFlow(private val skuState: Flow<SkuState2>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        skuState.map {
            it == SkuState2.SKU_STATE_PURCHASED || it == SkuState2.SKU_STATE_PURCHASED_AND_ACKNOWLEDGED
        }.collect(collector)
    }
}
