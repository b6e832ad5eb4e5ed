/*
 * Click handler that selects the fragment's pack type as the resource type, then launches a
 * preview from the host activity's intent.
 */
package app.theme.detail2

import android.view.View
import com.bralerix.ui.themes.group.keyboard.RalveTraKeyboardDetailFragment

class RalveTraApplyClickListener(private val fragment: RalveTraKeyboardDetailFragment) :
    (View) -> Unit {
    override fun invoke(view: View) {
        fragment.ralveTraViewModel.selectResType(fragment.packType)
        // The intent is null when the fragment has no activity.
        fragment.detailViewModel.launchPreview(fragment.activity?.intent, false, "")
    }
}
