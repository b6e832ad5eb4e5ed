/*
 * Wraps the activity's view-model download call, given the application context, as a no-argument
 * function.
 */
package theme.pack.detail

import com.bralerix.ui.themes.group.detail.RalveTraDetailActivity

class DetailContextInitializer(private val detailActivity: RalveTraDetailActivity) : () -> Unit {
	override fun invoke() {
		detailActivity.ralveTraViewModel.download(detailActivity.applicationContext)
	}
}
