/*
 * Opens a small list popup of interval choices anchored to the clicked view, marks the current
 * interval and scrolls it into view. Picking an item is passed to IntervalItemSelectListener. The
 * window is stored in fragment.intervalPopup before it is shown, and the show call goes through
 * that field.
 */
package app.ui.click

import app.selledor.adapter.SelleDorIntervalAdapter
import android.graphics.drawable.BitmapDrawable
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import com.bralerix.selledor.data.SelleDorSetting
import app.ui.binding.PopupSelleDorTimeBinding
import app.util3.ActivityLauncher

class IntervalPopupAction(
    private val fragment: SelleDorSettingsFragment,
) : (View) -> Unit {
    override fun invoke(anchorView: View) {
        // A click while any popup is showing does nothing, so a second window is not opened on
        // top.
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
        // The non-null background is what lets outside touches dismiss a PopupWindow on older
        // platform versions.
        popupWindow.setBackgroundDrawable(BitmapDrawable())
        fragment.intervalPopup = popupWindow

        val timeAdapter = SelleDorIntervalAdapter().apply {
            onItemClick = IntervalItemSelectListener(fragment)
        }
        popupList.layoutManager = LinearLayoutManager(fragment.context)
        popupList.adapter = timeAdapter

        val timeItems = SelleDorSetting.intervalTimeItems
        timeAdapter.selectedName = fragment.setting.intervalName
        timeAdapter.items.clear()
        timeAdapter.items.addAll(timeItems)
        timeAdapter.notifyDataSetChanged()

        val screenLocation = IntArray(2)
        anchorView.getLocationOnScreen(screenLocation)
        fragment.intervalPopup?.isFocusable = true
        // The y offset lines the popup's bottom up with the anchor's bottom; with the anchor top
        // at 800 px, height 48 px and dpToPx(126) returning 252, y = 800 - 252 + 48 = 596.
        fragment.intervalPopup?.showAtLocation(
            anchorView,
            Gravity.NO_GRAVITY,
            screenLocation[0],
            screenLocation[1] - ActivityLauncher.dpToPx(126) + anchorView.height
        )

        // indexOfFirst gives -1 when the stored name matches no item, and then no scroll is
        // scheduled; the scroll is posted so it runs after the list is attached and laid out.
        val selectedIndex = timeAdapter.items.indexOfFirst {
            timeAdapter.selectedName == it.name
        }
        if (selectedIndex >= 0) {
            popupList.post(IntervalScrollTask(popupList, selectedIndex))
        }
    }
}
