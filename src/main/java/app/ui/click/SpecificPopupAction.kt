/*
 * Shows a compact popup listing the specific time options beside the clicked view, marking the
 * stored choice and scrolling to it. A tap on an item goes to SpecificItemSelectListener. The
 * window is saved in fragment.specificPopup first, and later calls reach it through that field.
 */
package app.ui.click

import app.selledor.adapter.SelleDorSpecificTimeAdapter
import android.graphics.drawable.BitmapDrawable
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import com.bralerix.selledor.data.SelleDorSetting
import app.ui.binding.PopupSelleDorTimeBinding
import app.util3.ActivityLauncher

class SpecificPopupAction(
    private val fragment: SelleDorSettingsFragment,
) : (View) -> Unit {
    override fun invoke(anchorView: View) {
        // Returns at once if any popup is already open, keeping two windows from showing together.
        if (fragment.isAnyPopupShowing()) return

        val popupViewBinding = PopupSelleDorTimeBinding.inflate(fragment.layoutInflater)
        val popupList = popupViewBinding.rvTime
        val popupWindow = PopupWindow(
            popupViewBinding.root,
            ActivityLauncher.dpToPx(100),
            ActivityLauncher.dpToPx(126)
        )
        popupWindow.isOutsideTouchable = true
        popupWindow.animationStyle = android.R.style.Animation_Dialog
        // PopupWindow needs a non-null background on older platform versions for outside touches
        // to close it.
        popupWindow.setBackgroundDrawable(BitmapDrawable())
        fragment.specificPopup = popupWindow

        val timeAdapter = SelleDorSpecificTimeAdapter().apply {
            onItemClick = SpecificItemSelectListener(fragment)
        }
        popupList.layoutManager = LinearLayoutManager(fragment.context)
        popupList.adapter = timeAdapter

        val timeItems = SelleDorSetting.specificTimeItems
        timeAdapter.selectedName = fragment.setting.specificName
        timeAdapter.items.clear()
        timeAdapter.items.addAll(timeItems)
        timeAdapter.notifyDataSetChanged()

        val screenLocation = IntArray(2)
        anchorView.getLocationOnScreen(screenLocation)
        fragment.specificPopup?.isFocusable = true
        // y places the popup's bottom level with the anchor's bottom; for an anchor top of 500 px,
        // height 60 px and dpToPx(126) of 252, y = 500 - 252 + 60 = 308.
        fragment.specificPopup?.showAtLocation(
            anchorView,
            Gravity.NO_GRAVITY,
            screenLocation[0],
            screenLocation[1] - ActivityLauncher.dpToPx(126) + anchorView.height
        )

        // No match gives -1 and skips the scroll; the scroll is posted so it happens once the
        // freshly shown list has laid out.
        val selectedIndex = timeAdapter.items.indexOfFirst {
            timeAdapter.selectedName == it.name
        }
        if (selectedIndex >= 0) {
            popupList.post(SpecificScrollTask(popupList, selectedIndex))
        }
    }
}
