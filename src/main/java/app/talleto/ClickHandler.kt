/*
 * Routes a row click by typeFlag. For 0 it starts a WorkMan chain that runs
 * MultiCallbackAdapter(profile, 1) in the IO mode, then ActionCallback(adapter, profile) in the UI
 * mode. Any other flag casts owner to SettingsAdapter and item to SettingsItem, so a mismatch
 * throws ClassCastException. It then calls the adapter's onItemClick with the item, or does
 * nothing when onItemClick is null.
 */
package app.talleto

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.callbacks3.MultiCallbackAdapter
import app.settings.SettingsAdapter
import app.settings.SettingsItem
import com.zalrara.modulesystem.workman.WorkMan
import com.zalrara.modulesystem.workman.WorkMode
import com.bralerix.ui.britenix.data.BritenixProfile
import events.ActionCallback

/**
 * 点击分发：按 typeFlag 处理颜文字条目（0）或设置项（其他值）的点击。
 */
class ClickHandler(

    val owner: RecyclerView.Adapter<*>,
    val item: Any?,
    val typeFlag: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (typeFlag) {
            0 -> {
                // Type 0 requires owner to be a TextArtPreviewAdapter and item a BritenixProfile; any
                // other combination throws ClassCastException.
                val adapter = owner as TextArtPreviewAdapter
                val profile = item as BritenixProfile
                WorkMan.getInstance().obtain(Void::class.java)
                    .next(WorkMode.IO(), MultiCallbackAdapter(profile, 1))
                    .submit(WorkMode.UI(), ActionCallback(adapter, profile))
            }

            else -> {
                val settingsAdapter = owner as SettingsAdapter
                val settingsItem = item as SettingsItem
                val onItemClick = settingsAdapter.onItemClick
                if (onItemClick != null) onItemClick.invoke(settingsItem)
            }
        }
    }
}
