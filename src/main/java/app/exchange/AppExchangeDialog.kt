/*
 * Shows the app exchange dialog for one AppContent. newInstance puts the content, the exchange
 * type and the entry type into the fragment arguments, and lazy properties read them back.
 * onCreate and onCreateDialog change the dialog by type: Apply gets a full-screen transparent
 * style, and Stay handles the back key. setupViews builds a title with the app's title
 * highlighted, loads the picture and makes all three buttons dismiss the dialog. It then logs a
 * show event with the parameters from buildEventParams.
 */
package app.exchange

import android.app.Dialog
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import app.track.TrackEventLogger
import app.ui.binding.AppExchangeDialogFragmentBinding
import app.util3.setOnSingleClickListener
import com.bumptech.glide.Glide
import com.bralerix.ui.dialog.appexchange.AppContent
import com.bralerix.ui.dialog.appexchange.AppExchangeApply
import com.bralerix.ui.dialog.appexchange.AppExchangeStay
import com.bralerix.ui.dialog.appexchange.AppExchangeType
import com.ikeyboard.theme.pink.rgb.heart.R
import base.BaseDialogFragment
import app.event.EventParams

/**
 * App交换弹窗
 */
class AppExchangeDialog: BaseDialogFragment<AppExchangeDialogFragmentBinding>() {

    companion object {
        const val KEY_APP_EXCHANGE_TYPE = "app_exchange_type"
        const val KEY_DATA = "data"
        const val KEY_ENTER_TYPE = "enter_type"

        /**
         * The values go into arguments rather than fields, so they are still there when Android
         * recreates the fragment.
         */
        fun newInstance(content: AppContent, type: AppExchangeType, enterType: String) = AppExchangeDialog().apply {
            arguments = Bundle().apply {
                putParcelable(KEY_DATA, content)
                putParcelable(KEY_APP_EXCHANGE_TYPE, type)
                putString(KEY_ENTER_TYPE, enterType)
            }
        }
    }

    /**
     * Each value is null if arguments or the key are missing. enterType falls back to an empty
     * string instead.
     */
    private val type: AppExchangeType? by lazy {
        arguments?.getParcelable<AppExchangeType>(KEY_APP_EXCHANGE_TYPE)
    }

    private val content: AppContent? by lazy {
        arguments?.getParcelable<AppContent>(KEY_DATA)
    }

    private val enterType: String by lazy {
        arguments?.getString(KEY_ENTER_TYPE).orEmpty()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is built, so it runs here and not in
        // onCreateDialog.
        if (type == AppExchangeApply) {
            setStyle(DialogFragment.STYLE_NO_FRAME, R.style.FullscreenTransparentDialog)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // For Stay only, a back press is routed to DialogKeyListener.
        if (type == AppExchangeStay) {
            dialog.setOnKeyListener(DialogKeyListener(this))
        }
        return dialog
    }

    override fun onCreateBinding(inflater: LayoutInflater, parent: ViewGroup?): AppExchangeDialogFragmentBinding {
        return AppExchangeDialogFragmentBinding.inflate(inflater, parent, false)
    }

    override fun setupViews() {
        binding.apply {
            // A null type takes the else branch and gives an empty title.
            val titleText = when (type) {
                AppExchangeApply -> String.format(getString(R.string.app_exchange_title_1), content?.title)
                AppExchangeStay -> String.format(getString(R.string.app_exchange_title_stay), content?.title)
                else -> {
                    ""
                }
            }
            // The span covers the content title inside the formatted text. For example, if the
            // text is "Try Foo now" and the title is "Foo", the range is 4 to 7. A null content
            // gives 0 to 0. A title that is not found gives -1, and then setSpan throws.
            val keyWordIndex = titleText.indexOf(content?.title ?: "")
            val keyWordEndIndex = keyWordIndex + (content?.title?.length ?: 0)
            val title = SpannableString(titleText)
            // Color.parseColor throws when the color is null or malformed. The catch then leaves
            // the title partly styled or not styled at all, but it is still shown.
            try {
                val foregroundColorSpan = ForegroundColorSpan(Color.parseColor(content?.color))
                title.setSpan(foregroundColorSpan, keyWordIndex, keyWordEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // Bold runs from the title's start to the end of the whole text, while the color
                // covers only the title.
                title.setSpan(StyleSpan(Typeface.BOLD), keyWordIndex, titleText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            } catch (_: Throwable) {
                // no-op
            }
            tvTitle1.text = title
            tvTitle2.isVisible = type == AppExchangeApply
            Glide.with(this@AppExchangeDialog).load(content?.picUrl).into(ivPicture)
            // All three buttons do the same thing: they close the dialog.
            tvGet.setOnSingleClickListener(listener = { dismissAllowingStateLoss() })
            tvLater.setOnSingleClickListener(listener = { dismissAllowingStateLoss() })
            ivClose.setOnSingleClickListener(listener = { dismissAllowingStateLoss() })
            TrackEventLogger.logEvent("app_exchange", "show", buildEventParams())
        }
    }

    /**
     * enter_type is always added, even when it is empty. The title and package name are added only
     * when they are not null.
     */
    fun buildEventParams() = EventParams().apply {
        put(KEY_ENTER_TYPE, enterType)
        content?.title?.let { put("pop_title", it) }
        content?.packageName?.let { put("package_name", it) }
    }
}
