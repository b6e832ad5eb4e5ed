/*
 * Turns several boolean flows into one flow that emits true whenever the latest value of at least
 * one source is true.
 */
package subscribe

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

class CombinedStatusFlow(private val flows: Array<Flow<Boolean>>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        combine(*flows) {
            it.contains(true)
        }.collect(collector)
    }
}
