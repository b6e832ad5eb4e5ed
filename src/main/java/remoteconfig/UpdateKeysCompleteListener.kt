/*
 * Runs after the refresh started for a realtime update. On success it evicts the updated keys from
 * the helper's cache, so getString reads them anew, and calls onUpdated on a copy of the
 * callbacks; a failure does nothing.
 */
package remoteconfig

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class UpdateKeysCompleteListener(
    private val updateKeys: Set<String>
) : OnCompleteListener<Boolean> {
    override fun onComplete(task: Task<Boolean>) {
        if (task.isSuccessful) {
            if (RemoteConfigHelper.valueCache.isNotEmpty()) {
                updateKeys.forEach { key ->
                    RemoteConfigHelper.valueCache.remove(key)
                }
            }
            if (RemoteConfigHelper.callbacks.isNotEmpty()) {
                ArrayList(RemoteConfigHelper.callbacks).forEach { it.onUpdated() }
            }
        }
    }
}
