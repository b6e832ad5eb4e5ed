/*
 * Shows a bottom purchase dialog for the wallpaper held in DetailViewModel, which is shared with
 * the hosting activity. Two LiveData observers fill the view. The price observer loads the
 * thumbnail, shows the price and starts the scanner animation. The extra-data observer fills the
 * rating and download texts. Tapping the caption starts the billing flow for the item's key and
 * reports a click event, and onStart sizes and anchors the window once the dialog exists.
 */
package com.garnera.wallpaper.unlock

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import app.ui.binding.ScannerBinding
import com.bumptech.glide.Glide
import com.ikeyboard.theme.pink.rgb.heart.R
import com.kk.subscribe.sdk.BillingHelper
import com.kk.subscribe.sdk.ProductPrice
import app.mot.unlock.DetailViewModel
import app.util2.StringUtils
import app.track.TrackReporter
import app.util3.setOnDebouncedClickListener
import appcontext.AppContextHolder
import base.BaseDialogFragment

class MotBuyDialogFragment : BaseDialogFragment<ScannerBinding>(){

    /**
     * Because activityViewModels is used, this is the activity's instance, so wallpaperItem and
     * the LiveData values set by the activity are visible here.
     */
    val viewModel: DetailViewModel by activityViewModels()

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ScannerBinding {
        return ScannerBinding.inflate(inflater, container, false)
    }

    override fun setupViews() {
        binding.imageView.setOnClickListener {
            dismiss()
        }

        // Null emissions are skipped, so the views keep what they last showed; every non-null
        // price, including the latest value replayed to a new observer, runs updateUI again.
        viewModel.productPriceData.observe(viewLifecycleOwner) { product ->
            Log.i(TAG, "setProduct: product: $product")
            if (product != null) {
                updateUI(product)
            }
        }

        viewModel.wallpaperExtraData.observe(viewLifecycleOwner) { extra ->
            if (extra != null) {
                binding.hint.text = extra.rateCount
                // download is shown through toString, while rateCount is assigned as it stands.
                binding.titleText.text = extra.download.toString()
            }
        }

        binding.caption.setOnDebouncedClickListener {
            val wallpaperItem = viewModel.wallpaperItem
            val key = wallpaperItem?.key
            val activity = requireActivity()
            // The purchase starts only with a product key and a connected network; otherwise a network error is shown
            if (!key.isNullOrEmpty()) {
                val connectivityManager = activity.applicationContext
                    .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // Any exception here is treated as having no network, which leads to the error
                // toast below.
                val networkInfo: NetworkInfo? = try {
                    connectivityManager.activeNetworkInfo
                } catch (e: Exception) {
                    null
                }
                if (networkInfo != null && networkInfo.isConnected) {
                    BillingHelper.launchBillingFlow(activity, key)
                    // The click event is reported only after billing launches; the return keeps
                    // the toast from also showing.
                    val spec = viewModel.buildTrackSpec()
                    TrackReporter.report("rs_iap_popup", "continue_click", spec)
                    return@setOnDebouncedClickListener
                }
            }
            // A null or empty key also reaches this point, so a missing product key shows the
            // network error message too; any exception from the toast is swallowed.
            try {
                Toast.makeText(
                    AppContextHolder.getInstance().getContext(),
                    R.string.network_error,
                    Toast.LENGTH_SHORT
                ).show()
            } catch (e: Exception) {
            }
        }
    }

    override fun trackPopupShown() {
        val spec = viewModel.buildTrackSpec()
        TrackReporter.report("rs_iap_popup", "show", spec)
    }

    private fun updateUI(product: ProductPrice) {
        // Nothing is updated when the binding has already been cleared.
        _binding?.let {
            val wallpaper = viewModel.wallpaperItem
            // The GIF thumbnail is passed first, with the static thumbUrl as the default.
            val imageUrl = StringUtils.defaultIfEmpty(wallpaper?.thumbUrlGif, wallpaper?.thumbUrl)
            Glide.with(it.iconImage)
                .load(imageUrl)
                .placeholder(R.color.bg_asmr_list_place_holder_color)
                .error(R.color.bg_asmr_list_place_holder_color)
                .into(it.iconImage)
            it.subtitleText.text = product.price

            val scannerView = it.scannerView
            scannerView.visibility = View.VISIBLE
            // updateUI may run several times, and a LifecycleRegistry ignores an observer that is
            // already added, so the scanner is registered once for the view's lifecycle.
            viewLifecycleOwner.lifecycle.addObserver(scannerView)
            // Posting defers the animation until the newly visible view has been laid out.
            scannerView.post {
                scannerView.startAnimation()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is created, which is why it is called in
        // onCreate.
        setStyle(STYLE_NO_TITLE, R.style.BottomDialog)
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        dialog?.let {
            it.setCancelable(true)
            it.setCanceledOnTouchOutside(true)
        }
        val window = dialog?.window
        window?.let {
            // The attributes are edited and then assigned back so the window applies them: full
            // width, content height, half dimming and bottom gravity.
            val params = it.attributes
            params.dimAmount = 0.5f
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            params.gravity = android.view.Gravity.BOTTOM
            it.attributes = params
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private const val TAG: String = "MotBuyDialogFragment"

        /**
         * No arguments are passed, so everything the dialog shows comes from the shared view
         * model; wallpaperItem must be set before the purchase can start.
         */
        fun newInstance(): MotBuyDialogFragment = MotBuyDialogFragment()
    }
}
