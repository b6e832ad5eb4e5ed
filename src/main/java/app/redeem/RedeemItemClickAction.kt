/*
 * Handles a tap on a theme item in the redeem dialog: it builds a detail intent tagged with the
 * event and page labels, adds a page name, starts the activity and dismisses the dialog.
 */
package app.redeem

import android.content.Intent
import com.bralerix.data.model.ThemePageItem
import com.bralerix.ui.themes.detail.ThemeDetailIntents

class RedeemItemClickAction(private val fragment: RedeemDialogFragment) : (ThemePageItem) -> Unit {
    override fun invoke(item: ThemePageItem) {
        val event = "redeem_pop"
        val positionPage = "redeem"
        // This shadows the parameter, so every later use of item refers to pageItem.
        val item = item.pageItem
        val context = fragment.requireActivity()
        val intent = ThemeDetailIntents.createItemDetailIntent(
            context,
            item.toItem(),
            event,
            positionPage
        )
        intent.putExtra("page_name", "stay_pop_page")
        // Assigning flags replaces any flags the intent builder set, leaving only
        // FLAG_ACTIVITY_CLEAR_TOP.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        fragment.context?.startActivity(intent)
        // Dismissing with state loss allowed does not throw if the fragment's state has already
        // been saved.
        fragment.dismissAllowingStateLoss()
    }
}
