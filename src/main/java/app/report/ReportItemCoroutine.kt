/*
 * Sends a report for the reason chosen in the dialog. It checks the network, finds the first
 * selected reason, shows the loading bar during the remote call, then toasts the outcome and
 * closes the dialog. Either early exit shows a toast and leaves the dialog open.
 */
package app.report

import android.content.Context
import android.net.ConnectivityManager
import android.widget.Toast
import app.jalvovio.DatasetRemoteDataSource
import appcontext.AppContextHolder
import app.ui.binding.ListWithProgressBinding
import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.ai.chat.report.ReportItem
import com.bralerix.widget.hide
import com.bralerix.widget.show

@Suppress("TooGenericExceptionCaught", "SwallowedException")
suspend fun reportForItem(
    fragment: ReportDialogFragment,
    resourceType: String,
    resourceKey: String,
    resourceContent: String,
) {
    val cm = fragment.requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // An exception from the connectivity query counts as no network.
    val networkInfo = try {
        cm.activeNetworkInfo
    } catch (e: Exception) {
        null
    }
    // The device counts as connected only when network info exists and reports itself connected.
    val notConnected = !(networkInfo != null && networkInfo.isConnected)
    if (notConnected) {
        // Toast failures are swallowed so they never end the coroutine with an exception.
        try {
            Toast.makeText(AppContextHolder.getInstance().getContext(), R.string.error_internet, Toast.LENGTH_SHORT).show()
        } catch (exception: Exception) { }
        return
    }

    var selectedItem: Pair<Int, ReportItem>? = null
    // Only the first selected reason counts; if several are selected, the later ones are ignored.
    for ((index, item) in fragment.adapter.items.withIndex()) {
        if (item.isSelected) {
            selectedItem = Pair<Int, ReportItem>(index, item)
            break
        }
    }
    // With nothing selected, the same toast as for no network is shown and nothing is sent.
    if (null == selectedItem) {
        try {
            Toast.makeText(AppContextHolder.getInstance().getContext(), R.string.error_internet, Toast.LENGTH_SHORT).show()
        } catch (exception: Exception) { }
        return
    }

    val (_, selectedReportItem) = selectedItem
    val binding = fragment.binding as ListWithProgressBinding
    binding.tvReport.hide()
    binding.loadingBar.show()
    val content = selectedReportItem.text
    // Its Boolean result picks the success or the error toast below.
    val ret = DatasetRemoteDataSource.reportContent(
        content = content,
        resourceType = resourceType,
        resourceKey = resourceKey,
        resourceContent = resourceContent,
    )
    // The view may be gone once the request returns
    (fragment.binding as ListWithProgressBinding?)?.tvReport?.hide()
    (fragment.binding as ListWithProgressBinding?)?.loadingBar?.hide()
    try {
        if (ret) {
            Toast.makeText(AppContextHolder.getInstance().getContext(), R.string.report_item_toast, Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(AppContextHolder.getInstance().getContext(), R.string.error_internet, Toast.LENGTH_SHORT).show()
        }
    } catch (exception: Exception) { }

    // Runs after both outcomes; allowing state loss avoids an exception if the host has already
    // saved its state.
    fragment.dismissAllowingStateLoss()
}
