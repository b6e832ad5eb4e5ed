/*
 * Click handler for the report button: it tells the dialog's listener first, then runs the report
 * request for the held resource in the fragment's lifecycle scope.
 */
package app.report

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class ReportClickListener(
    private val fragment: ReportDialogFragment,
    private val resourceType: String,
    private val resourceKey: String,
    private val resourceContent: String,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The listener hears of the report on click, before the request has any result.
        fragment.listener?.onReportSubmitted()
        fragment.lifecycleScope.launch {
            reportForItem(
                fragment = fragment,
                resourceType = resourceType,
                resourceKey = resourceKey,
                resourceContent = resourceContent,
            )
        }
    }
}
