/*
 * Routes a view click to one of five behaviours, picked by an integer type fixed at construction.
 * Owner and item arrive untyped and each branch casts them to what it needs, so a mismatch only
 * fails when the click happens. Types 0 and 2 forward the item to a callback. Type 1 marks one
 * product selected in an adapter. Type 3 posts the item on a LiveData. Any other type removes the
 * item from an adapter and launches a background delete job.
 */
package app.ui.holder

import android.view.View
import app.aichat.adapter.AiAssistRoleAdapter
import app.zallerio.adapter.ZalleRioBoardAdapter
import app.talleto.BritenixAdapter
import app.subscribe.adapter.SubscribeAdapter
import app.util2.ConsumableEvent
import app.jalvovio.BritenixDeleteItemJob
import com.quaberia.diy.theme.ai.data.DiyBgAiItem
import com.kk.subscribe.ui.model.ProductConfig
import com.bralerix.ai.chat.data.model.AiAssistRoleDataItem
import com.bralerix.zallerio.model.ZalleRioResouce
import kotlinx.coroutines.launch
import remoteconfig.AppCoroutineScope

/**
 * Both owner and item are cast according to the type, and every type above 3 takes the britenix
 * delete path.
 */
class ActionClickListener(val owner: Any?, val item: Any?, val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(type) {
            0 -> {
                val owner = owner as DiyBgAiViewHolder
                val item = item as DiyBgAiItem
                // The callback is nullable, so a holder built without one ignores the click.
                owner.onClick?.invoke(item)
            }
            1 -> {
                val owner = owner as SubscribeAdapter
                val item = item as ProductConfig?
                owner.items.forEachIndexed { index, data ->
                    if (data is ProductConfig) {
                        // Only rows whose sku equals the clicked one become selected; for example,
                        // with rows of sku a and b, clicking b leaves a false and b true, and
                        // non-ProductConfig rows are left untouched.
                        data.isSelect = data.sku == item?.sku
                    }
                }
                // A full refresh is used because any row's selection may have flipped.
                owner.notifyDataSetChanged()
            }
            2 -> {
                val owner = owner as AiAssistRoleAdapter.OnRoleClickListener?
                val item = item as AiAssistRoleDataItem
                // A null owner makes this click a no-op.
                owner?.onRoleClick(item)
            }
            3 -> {
                val owner = owner as ZalleRioBoardAdapter
                val item = item as ZalleRioResouce
                owner.fontsLiveData.value = ConsumableEvent(item)
            }
            else -> {
                val owner = this.owner as BritenixAdapter
                // A null item throws here, before anything is removed.
                val item = item!!
                owner.items.remove(item)
                val listener = owner.listener
                // The loading view shows only once the last item is gone and stays hidden
                // otherwise.
                listener?.setLoadingVisibility(if (owner.items.isNotEmpty()) View.GONE else View.VISIBLE)
                owner.notifyDataSetChanged()
                // The job is launched after the list and view are updated, so the row disappears
                // without waiting for the delete.
                AppCoroutineScope.launch { BritenixDeleteItemJob(item).run() }
            }
        }
    }
}
