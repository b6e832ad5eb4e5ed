/*
 * Shows an update prompt built from the ForceUpdateData that ForceUpdateHelper parcels into its
 * arguments. setupViews binds the text and optional image and routes the button through a
 * ClickHandler of type 0 back into onClick, which opens gpUrl as a view intent. Show and click
 * both log a force_popup event with the installed-app extra and the current open type.
 */
package app.forceupdate

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import base.BaseDialogFragment
import app.track.TrackDefaults
import app.track.TrackEventLogger
import app.track.buildInstalledExtra
import app.ui.binding.RatioCardItemBinding
import app.util2.setOnSingleClickListener
import app.util3.ActivityLauncher
import app.util3.getParcelableCompat
import com.bumptech.glide.Glide
import com.bralerix.plugin.manager.App
import com.bralerix.ui.dialog.force.ForceUpdateData
import com.bralerix.widget.ViewVisibilityUtils

class ForceUpdateDialog : BaseDialogFragment<RatioCardItemBinding>() {

    /**
     * Reached only through ClickHandler with the data bound in setupViews; the click event is
     * logged even when gpUrl is null or empty and nothing is opened.
     */
    fun onClick(forceUpdateData: ForceUpdateData) {
        val extra = App.getContext().buildInstalledExtra()
        extra.put("open_type", TrackDefaults.openType)
        TrackEventLogger.logEvent("force_popup", "click", extra)

        val url = forceUpdateData.gpUrl
        if (!url.isNullOrEmpty()) {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(url)
                setPackage("com.android.vending")
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            ActivityLauncher.start(this, intent)
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): RatioCardItemBinding {
        return RatioCardItemBinding.inflate(layoutInflater, container, false)
    }

    override fun setupViews() {
        val forceUpdateData: ForceUpdateData? = arguments?.getParcelableCompat(
            EXTRA_FORCE_DATA, ForceUpdateData::class.java
        )
        // With no arguments or no parcel, the views keep their layout defaults and the dialog
        // stays cancelable, yet the show event below is still logged.
        forceUpdateData?.let { forceUpdateData ->
            binding.subtitleText.text = forceUpdateData.text
            binding.titleText.text = forceUpdateData.button

            // The image card is made visible only for a non-empty image; otherwise its visibility
            // is left as the layout sets it.
            if (!forceUpdateData.image.isNullOrEmpty()) {
                ViewVisibilityUtils.show(binding.ratioCard)
                Glide.with(this)
                    .load(forceUpdateData.image)
                    .into(binding.imageView)
            }

            // Type 0 makes ClickHandler cast its target to this dialog and its param to
            // ForceUpdateData, so both arguments must keep these types.
            binding.titleText.setOnSingleClickListener(300, listener = ClickHandler(this, forceUpdateData, 0))

            // Blocks dismissal only once valid data has been bound.
            isCancelable = false
        }

        val extra = App.getContext().buildInstalledExtra()
        extra.put("open_type", TrackDefaults.openType)
        TrackEventLogger.logEvent("force_popup", "show", extra)
    }

    companion object {
        private const val EXTRA_FORCE_DATA = "extra_force_data"
    }
}
