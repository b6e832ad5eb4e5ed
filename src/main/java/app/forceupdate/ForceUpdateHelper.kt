/*
 * Fetches the force update config at most once per process on the IO dispatcher, stores its enable
 * flag, and shows ForceUpdateDialog from the main scope when it is enabled. The data is parcelled
 * under the key the dialog reads in setupViews.
 */
package app.forceupdate

import android.os.Bundle
import android.util.Log
import androidx.fragment.app.FragmentManager
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.bralerix.ui.dialog.force.ForceUpdateData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object ForceUpdateHelper : CoroutineScope by MainScope() {

    // 标记是否已执行，避免重复获取配置
    private var isExecuted = false

    @JvmField var enable = false

    val gson: Gson by lazy { GsonBuilder().serializeNulls().create() }

    fun startForceUpdateDialog(fragmentManager: FragmentManager) {
        launch {
            val tag = "ForceUpdate"
            Log.d(tag, "startForceUpdateDialog isExecuted=$isExecuted")
            if (isExecuted) {
                return@launch
            }
            // Set before the fetch, so a call made during or after it returns early, and an empty
            // or failed fetch is never retried.
            isExecuted = true

            val forceUpdateData: ForceUpdateData? = withContext(Dispatchers.IO) {
                getForceUpdateConfig()
            }

            Log.d(tag, "ForceUpdate Data forceUpdateData=$forceUpdateData")

            // A missing or unparseable config leaves enable false.
            enable = forceUpdateData?.enable ?: false

            forceUpdateData?.let {
                if (it.enable) {
                    ForceUpdateDialog().apply {
                        arguments = Bundle().apply {
                            // Must equal the dialog's private EXTRA_FORCE_DATA, or setupViews
                            // finds no data.
                            putParcelable("extra_force_data", it)
                        }
                    }.showAllowingStateLoss(fragmentManager, "ForceUpdateDialogFragment")
                }
            }
        }
    }

}
