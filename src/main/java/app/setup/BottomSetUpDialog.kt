/*
 * Shows a full-height, transparent bottom sheet with two keyboard setup rows. It reads its
 * starting step from the arguments SetupDialogManager builds and redraws the rows whenever setStep
 * is called. Taps on the rows go to the hosting SetupKeyboardActivity. When views are initialised,
 * a host that implements SetupCallback is asked to refresh. On view teardown the current
 * resultCode is published as a fragment result under REQUEST_CODE.
 */
package app.setup

import android.content.Context
import com.android.inputmethod.latin.setup.SetupKeyboardActivity
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.setFragmentResult
import app.ui.binding.AdCardBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.widget.gone
import com.bralerix.widget.visible
import androidx.viewbinding.ViewBinding
import unlock.SetupNa
import base.BaseDialogFragment
import androidx.core.content.ContextCompat

class BottomSetUpDialog : BaseDialogFragment<ViewBinding>() {

    /**
     * The argument keys are filled by SetupDialogManager.createBundle. REQUEST_CODE and
     * RESULT_CODE name the fragment-result channel and the single entry that onDestroyView sends
     * on it.
     */
    companion object {
        const val KEY_VALUE_THEME = "key_theme_name"
        const val KEY_VALUE_SETUP = "key_setup_value"
        const val REQUEST_CODE = "request_code_setup"
        const val RESULT_CODE = "result_code_setup"
    }

    /**
     * Steps 2 and 3 have their own layouts in setStep, and every other value shows the first-step
     * layout.
     */
    var setupStep = 1
    /**
     * Sent back unchanged in onDestroyView, so listeners get an empty string unless a caller
     * assigns it first.
     */
    var resultCode = ""
    private var listener: SetupCallback? = null

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return AdCardBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
        arguments?.let {
            setupStep = it.getInt(KEY_VALUE_SETUP, 1)
            val themeName = it.getString(KEY_VALUE_THEME, "")
        }

        (binding as AdCardBinding).run {
            tvThemeName.text =
                getString(R.string.kb_setup_title_theme_name, getString(R.string.ime_name))
            blocking.setOnClickListener {
                dismissAllowingStateLoss()
            }
        }

        setStep(setupStep)
        // listener is set only in onAttach, when the host implements SetupCallback; otherwise this
        // does nothing.
        listener?.refresh()
    }

    private fun markStepFinished(
        layout: ViewGroup,
        text: AppCompatTextView,
        icon: AppCompatImageView,
        step: Int
    ) {
        text.text = getString(R.string.kb_setup_start_text_finish, step)
        text.setTextColor(
            ContextCompat.getColor(requireActivity(), R.color.bg_kb_setup_finish_text_color)
        )
        layout.setBackgroundResource(R.drawable.bg_keyboard_step_finish)
        layout.isClickable = false
        layout.isFocusable = false

        icon.visible()
    }

    private fun markStepSelected(
        layout: ViewGroup,
        text: AppCompatTextView,
        step: Int
    ) {
        text.text = getString(R.string.kb_setup_start_text_select, step)
        layout.setBackgroundResource(R.drawable.bg_keyboard_step_select)
        layout.isClickable = true
        layout.isFocusable = true
    }

    fun setStep(step: Int) {
        setupStep = step
        (binding as AdCardBinding).run {
            // For example, setStep(2) shows row 1 finished and row 2 selectable, and setStep(3)
            // marks both rows finished. setStep(0) or setStep(4) falls through to else, which
            // makes row 1 selectable and shows row 2 as a non-clickable enable hint.
            when (step) {
                2 -> {
                    markStepFinished(llStep1, step1, ivStep1Finish, 1)
                    markStepSelected(llStep2, step2, 2)
                    ivStep2Finish.gone()
                }

                3 -> {
                    markStepFinished(llStep1, step1, ivStep1Finish, 1)
                    markStepFinished(llStep2, step2, ivStep2Finish, 2)
                }

                else -> {
                    markStepSelected(llStep1, step1, 1)
                    ivStep1Finish.gone()
                    step2.text = getString(R.string.kb_setup_start_text_enable, 2)
                    llStep2.setBackgroundResource(R.drawable.bg_keyboard_step_enable)
                    llStep2.isClickable = false
                    llStep2.isFocusable = false
                    ivStep2Finish.gone()
                }
            }
        }
    }

    /**
     * Row clicks act only when the host is TorraZoActivity; under another activity they do
     * nothing.
     */
    override fun bindListeners() {
        // Row 1 asks SetupKeyboardActivity to open the system keyboard settings, and row 2 asks it
        // to show the input-method picker.
        SetupNa.attachBanner((binding as AdCardBinding).adContainer, requireActivity())
        (binding as AdCardBinding).llStep1.setOnClickListener {
            (requireActivity() as? SetupKeyboardActivity)?.tryLaunchSystemKeyboardSettings()
        }
        (binding as AdCardBinding).llStep2.setOnClickListener {
            (requireActivity() as? SetupKeyboardActivity)?.showInputMethodPicker()
        }
    }

    override fun onDestroyView() {
        //设置结果
        val result = Bundle(1)
        result.putString(RESULT_CODE, resultCode)
        // Sent before super.onDestroyView, and again on every view teardown of this fragment.
        setFragmentResult(REQUEST_CODE, result)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //设置铺满屏幕高度
        try {
            val bottomSheet = view.parent as View
            // BottomSheetBehavior.from throws if the parent has no bottom-sheet behavior; the
            // empty catch then leaves the default sheet size and background.
            val behavior = BottomSheetBehavior.from(bottomSheet)
            // Setting the peek height to the full screen height makes the sheet open fully instead
            // of partly collapsed.
            behavior.peekHeight = Resources.getSystem().displayMetrics.heightPixels
            val layoutParams = bottomSheet.layoutParams
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            bottomSheet.layoutParams = layoutParams
            val parent =
                view.parent as View
            parent.setBackgroundColor(Color.TRANSPARENT)
        } catch (_: Exception) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no frame and the transparent style, the layout's own backgrounds form the visible
        // dialog.
        setStyle(STYLE_NO_FRAME, R.style.TransparentBottomDialog)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (activity is SetupCallback) {
            listener = activity as? SetupCallback
        }
    }
}
