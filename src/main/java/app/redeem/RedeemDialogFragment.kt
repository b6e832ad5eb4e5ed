/*
 * Shows a redeem dialog: it inflates its binding and attaches click listener objects to the close
 * icon and the call-to-action area. It then shows a native ad in the loading area, with colours
 * that depend on the theme. It also installs a key listener on the dialog and, once the view
 * exists, launches a coroutine built from this fragment. The listener and coroutine classes
 * receive the fragment itself, so they act on it directly.
 */
package app.redeem

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.click.ChatActionClickListener
import app.ui.binding.RedeemDialogBinding
import ai.unlock.MultiActionClickListener
import base.BaseDialogFragment
import com.ikeyboard.theme.pink.rgb.heart.R
import kotlinx.coroutines.launch
import unlock.RetainNa

@Suppress("TooManyFunctions", "MagicNumber")
class RedeemDialogFragment : BaseDialogFragment<RedeemDialogBinding>() {

    override fun onCreateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): RedeemDialogBinding {
        // attachToParent is false, so the dialog framework, not the inflater, adds the view to its
        // window.
        return RedeemDialogBinding.inflate(inflater, parent, false)
    }

    override fun setupListeners() = with(binding) {
        closeIV.setOnClickListener(ChatActionClickListener(this@RedeemDialogFragment, 2))
        ctaLayout.setOnClickListener(MultiActionClickListener(this@RedeemDialogFragment, 2))
    }

    override fun loadAds() {
        // post queues the ad setup on the view's main-thread queue, so it runs after this method
        // returns.
        binding.loadingPB.post {
            var bgColor = R.color.color_dialog_bg
            var logoImg = R.drawable.admob_redeem_logo
            // Dark theme swaps only the background colour and the logo; the text colour is the
            // same in both themes.
            if (UiUtils.isDarkTheme(requireContext())) {
                bgColor = R.color.black_0f
                logoImg = R.drawable.admob_redeem_logo_dark
            }
            AdsCacheManager.showNativeAds(
                binding.loadingPB,
                com.ikeyboard.theme.pink.rgb.heart.R.layout.ads_redeem_main_native_ad_layout,
                bgColor,
                logoImg,
                R.color.color_page_black_text
            )
        }
        // This call runs straight away, before the posted ad block above.
        RetainNa.show(requireActivity())
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also {
            // The listener goes on the Dialog built by the base class, so key events while the
            // dialog is showing reach RedeemKeyListener.
            it.setOnKeyListener(RedeemKeyListener(this))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // lifecycleScope belongs to the fragment, not its view, so the coroutine is cancelled when
        // the fragment is destroyed rather than when its view is.
        lifecycleScope.launch(block = LoadThemesCoroutine(this@RedeemDialogFragment))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    companion object {
        const val initialValue = 0
    }
}
