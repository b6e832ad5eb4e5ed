/*
 * Shows a centered dialog that lists report reasons for one resource, whose type, key and content
 * travel in the fragment arguments. Build it with newInstance so those arguments exist. setupViews
 * reads them, fills the shared adapter with the reason strings and hooks the report button to
 * ReportClickListener, which runs reportForItem. That request reads the adapter's items to find
 * the chosen reason, uses the binding to show progress, and dismisses the dialog when it finishes.
 */
package app.report

import androidx.viewbinding.ViewBinding

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseDialogFragment
import app.ui.binding.ListWithProgressBinding
import app.util2.DisplayUtils
import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.ai.chat.report.ReportItem

class ReportDialogFragment : BaseDialogFragment<ViewBinding>() {

    /**
     * Public because reportForItem reads its items to find the selected reason.
     */
    val adapter = ReportAdapter()

    /**
     * Told when the report button is clicked; stays null unless the host context implements
     * ReportListener.
     */
    var listener: ReportListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Drops the title bar and applies the centered dialog theme.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CenterDialog)
        val context = getContext()
        if (context is ReportListener) {
            listener = context
        }
    }

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): ListWithProgressBinding {
        // Runs while the view is being created, before the dialog's content is set, as
        // requestFeature requires.
        getDialog()?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return ListWithProgressBinding.inflate(inflater, container, false)
    }

    override fun onStart() {
        super.onStart()
        getDialog()?.run {
            setCanceledOnTouchOutside(true)
            setCancelable(true)
        }
        getDialog()?.window?.let { window ->
            val lp = window.attributes
            // Half-dims the screen behind the dialog.
            lp.dimAmount = 0.5f
            val margin = getResources().getDimensionPixelSize(R.dimen.general_dialog_margin_space_size)
            // Leaves the margin on both sides: with a 1080 px screen and a 24 px margin, the
            // dialog is 1080 - 48 = 1032 px wide.
            lp.width = DisplayUtils.screenWidth - margin * 2
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            lp.gravity = Gravity.CENTER
            window.setAttributes(lp)
        }
    }

    override fun setupViews() {
        // Without arguments, that is when not built by newInstance, the list stays empty and the
        // report button gets no handler.
        val args = arguments ?: return
        // A missing key yields an empty string, so the request always receives non-null values.
        var resourceType = args.getString(RESOURCE_TYPE, "")
        var resourceKey = args.getString(RESOURCE_KEY, "")
        var resourceContent = args.getString(RESOURCE_CONTENT, "")

        (binding as ListWithProgressBinding).apply {
            recyclerView.run {
                setHasFixedSize(true)
                setLayoutManager(LinearLayoutManager(requireContext()))
                adapter = this@ReportDialogFragment.adapter
            }

            // The first entry starts out selected
            val list = getResources().getStringArray(R.array.report_item_list)
                .mapIndexed { index, text ->
                    ReportItem(isSelected = index == 0, text = text)
                }
            // Items are replaced rather than appended, so running setup again does not duplicate
            // the reasons.
            this@ReportDialogFragment.adapter.run {
                items.clear()
                items.addAll(list)
                notifyDataSetChanged()
            }

            // The three values read above are handed to the listener here, and it passes them on
            // to reportForItem.
            tvReport.setOnClickListener(
                ReportClickListener(
                    fragment = this@ReportDialogFragment,
                    resourceType = resourceType,
                    resourceKey = resourceKey,
                    resourceContent = resourceContent,
                )
            )
        }
    }

    /**
     * Implemented by the host context to learn that a report was submitted.
     */
    interface ReportListener {
        fun onReportSubmitted()
    }

    companion object {
        /**
         * Argument keys written by newInstance and read back in setupViews.
         */
        private const val RESOURCE_TYPE = "resource_type"
        private const val RESOURCE_KEY = "resource_key"
        private const val RESOURCE_CONTENT = "resource_content"

        /** The report dialog for one resource: its type, key and the content reported. */
        fun newInstance(type: String, key: String, content: String) = ReportDialogFragment().apply {
            // Each value is stored under its own key for setupViews to read later.
            arguments = Bundle().apply {
                putString(RESOURCE_TYPE, type)
                putString(RESOURCE_KEY, key)
                putString(RESOURCE_CONTENT, content)
            }
        }
    }
}
