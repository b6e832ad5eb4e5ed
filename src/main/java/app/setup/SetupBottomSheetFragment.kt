/*
 * Shows keyboard setup as a frameless bottom-sheet dialog with two tappable step rows, a progress
 * bar and a centre image. createBinding builds AdFooterBinding by hand from
 * fragment_bottom_setup1. initViews then reads the starting step from the arguments and calls
 * updateStep, which restyles both rows and sets the progress for that step, while bindListeners
 * wires the rows to SetupUtils actions. Each SetupUtils callback stores a result code, and
 * onDestroyView hands the last stored code back to the parent as a fragment result.
 */
package app.setup

import androidx.core.content.ContextCompat
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import app.ui.binding.AdFooterBinding
import app.home.BaseBindingFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.plugin.ad.AdContainerView
import com.bralerix.widget.ViewVisibilityUtils
import unlock.SetupNab

class SetupBottomSheetFragment : BaseBindingFragment<AdFooterBinding>() {

    /**
     * Holds the last step passed to updateStep; initViews first overwrites it from the
     * "key_setup_value" argument.
     */
    var setupStep = Companion.SETUP_STEP_1
    /**
     * Stays empty unless a SetupUtils callback fires; each later callback overwrites it, and
     * onDestroyView sends whatever value it holds at that moment.
     */
    var resultCode = ""

    /**
     * Null when the host activity does not implement SetupCallback, so the refresh call in
     * initViews is then skipped.
     */
    var setupCallback: SetupCallback? = null

    companion object {
        const val SETUP_STEP_1 = 1
        const val SETUP_STEP_2 = 2
        const val SETUP_STEP_3 = 3
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The is-check and the safe cast both leave the field null for a host that does not
        // implement SetupCallback.
        if (activity is SetupCallback) {
            setupCallback = getActivity() as? SetupCallback
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DialogFragment reads the style when it builds its dialog, so setStyle must run here in
        // onCreate, before that happens.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.TransparentBottomDialog)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): AdFooterBinding {
        // Inflated without attaching to the container; the root must be a ConstraintLayout, since
        // the binding casts it to one.
        val view = inflater.inflate(R.layout.fragment_bottom_setup1, container, false)
        // Id of the first required child that is missing from the layout
        var missingId = R.id.adContainer
        // Each lookup below first sets missingId and then searches, so the first null result drops
        // out of the nested ifs with missingId naming that view; for example, a layout without
        // ivEnd reports ivEnd even though every earlier view was found.
        val adContainer = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.adContainer) as AdContainerView?
        if (adContainer != null) {
            missingId = com.alex.max.R.id.blocking
            val blocking = androidx.viewbinding.ViewBindings.findChildViewById(view, com.alex.max.R.id.blocking) as View?
            if (blocking != null) {
                missingId = R.id.contentLayout
                // contentLayout, ivEnd and ivStart must exist, but they are not kept in the
                // binding.
                if (androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.contentLayout) as ConstraintLayout? != null) {
                    missingId = R.id.ivCenter
                    val ivCenter = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ivCenter) as AppCompatImageView?
                    if (ivCenter != null) {
                        missingId = R.id.ivEnd
                        if (androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ivEnd) as AppCompatImageView? != null) {
                            missingId = R.id.ivStart
                            if (androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ivStart) as AppCompatImageView? != null) {
                                missingId = R.id.ivStep1Finish
                                val ivStep1Finish = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ivStep1Finish) as AppCompatImageView?
                                if (ivStep1Finish != null) {
                                    missingId = R.id.ivStep2Finish
                                    val ivStep2Finish = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ivStep2Finish) as AppCompatImageView?
                                    if (ivStep2Finish != null) {
                                        missingId = R.id.llStep1
                                        val llStep1 = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.llStep1) as LinearLayout?
                                        if (llStep1 != null) {
                                            missingId = R.id.llStep2
                                            val llStep2 = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.llStep2) as LinearLayoutCompat?
                                            if (llStep2 != null) {
                                                missingId = R.id.progress_bar
                                                val progressBar = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.progress_bar) as ProgressBar?
                                                if (progressBar != null) {
                                                    missingId = R.id.step1
                                                    val step1 = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.step1) as AppCompatTextView?
                                                    if (step1 != null) {
                                                        missingId = R.id.step2
                                                        val step2 = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.step2) as AppCompatTextView?
                                                        if (step2 != null) {
                                                            missingId = R.id.tvThemeName
                                                            val tvThemeName = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvThemeName) as AppCompatTextView?
                                                            if (tvThemeName != null) {
                                                                // Reached only when every lookup above returned a
                                                                // view.
                                                                return AdFooterBinding(view as ConstraintLayout, adContainer,
                                                                        blocking, ivCenter, ivStep1Finish, ivStep2Finish, llStep1,
                                                                        llStep2, progressBar, step1, step2, tvThemeName)
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; the resource name makes the crash message name the
        // view, not just its numeric id.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initViews() {
        arguments?.let {
            // A missing key, or no arguments bundle at all, leaves the sheet on step 1.
            setupStep = it.getInt("key_setup_value", SETUP_STEP_1)
            it.getString("key_theme_name", "")
        }

        binding.tvThemeName.text = getString(R.string.kb_setup1_title_theme_name, getString(R.string.ime_name))

        // The blocking view runs the same switchKeyboard action as the step-2 row, so tapping it
        // also records RESULT_CODE_SET.
        binding.blocking.setOnClickListener {
            SetupUtils.switchKeyboard(requireContext(), getSetResult = { resultCode = SetupUtils.RESULT_CODE_SET })
        }

        // updateStep reads the binding, so it can only run here, after the binding exists.
        updateStep(setupStep)

        setupCallback?.refresh()
    }

    override fun bindListeners() {
        SetupNab.attachBanner(binding.adContainer, requireActivity())

        // View.setOnClickListener also makes a view clickable, so the non-clickable state
        // updateStep gives these rows holds only if updateStep runs after these listeners are set.
        binding.llStep1.setOnClickListener {
            SetupUtils.enableKeyboard(requireContext(), getEnableResult = { resultCode = SetupUtils.RESULT_CODE_ENABLE })
        }

        binding.llStep2.setOnClickListener {
            SetupUtils.switchKeyboard(requireContext(), getSetResult = { resultCode = SetupUtils.RESULT_CODE_SET })
        }
    }

    /**
     * Marks a row as the current step: the numbered select text, the select background, and
     * clickable and focusable so it can be tapped; which is the step number put into the string.
     */
    fun markStepSelected(container: ViewGroup, step: AppCompatTextView, which: Int) {
        step.text = getString(R.string.kb_setup_start_text_select, which)
        container.setBackgroundResource(R.drawable.bg_keyboard_step_select)
        container.setClickable(true)
        container.setFocusable(true)
    }

    /**
     * Marks a row as done: the finish text in its finish colour, the finish background, tapping
     * and focus turned off, and the given icon shown.
     */
    fun markStepFinished(container: ViewGroup, step: AppCompatTextView, icon: AppCompatImageView, which: Int) {
        step.text = getString(R.string.kb_setup_start_text_finish, which)
        step.setTextColor(ContextCompat.getColor(requireActivity(), R.color.bg_kb_setup_finish_text_color))
        container.setBackgroundResource(R.drawable.bg_keyboard_step_finish1)
        container.setClickable(false)
        container.setFocusable(false)
        ViewVisibilityUtils.show(icon)
    }

    /**
     * Stores step and redraws both rows; any value other than SETUP_STEP_2 or SETUP_STEP_3, such
     * as 0 or 4, is drawn as step 1.
     */
    fun updateStep(step: Int) {
        setupStep = step
        when (step) {
            SETUP_STEP_2 -> {
                markStepFinished(binding.llStep1, binding.step1, binding.ivStep1Finish, which = 1)
                markStepSelected(binding.llStep2, binding.step2, which = 2)
                ViewVisibilityUtils.hide(binding.ivStep2Finish)
                // Step 1 draws 8 on this bar, step 2 draws 54 and step 3 draws 100.
                binding.progressBar.progress = 54
                // ivCenter is selected for steps 2 and 3 and unselected for step 1.
                binding.ivCenter.isSelected = true
            }
            SETUP_STEP_3 -> {
                markStepFinished(binding.llStep1, binding.step1, binding.ivStep1Finish, which = 1)
                markStepFinished(binding.llStep2, binding.step2, binding.ivStep2Finish, which = 2)
                binding.progressBar.progress = 100
                binding.ivCenter.isSelected = true
            }
            else -> {
                markStepSelected(binding.llStep1, binding.step1, which = 1)
                ViewVisibilityUtils.hide(binding.ivStep1Finish)
                // On step 1 the second row is shown but disabled, with the enable text and
                // background for step 2.
                binding.llStep2.run {
                    setClickable(false)
                    setFocusable(false)
                    binding.step2.text = getString(R.string.kb_setup_start_text_enable, 2)
                    setBackgroundResource(R.drawable.bg_keyboard_step_enable1)
                }
                ViewVisibilityUtils.hide(binding.ivStep2Finish)
                binding.progressBar.progress = 8
                binding.ivCenter.isSelected = false
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            // The fragment view's parent is the sheet container; a null parent or a container
            // without a BottomSheetBehavior throws, and the empty catch then keeps the default
            // sheet size and background.
            val bottomSheet = view.parent as View
            val behavior = BottomSheetBehavior.from(bottomSheet)
            // The peek height is the whole display height, so the sheet opens at full height
            // instead of a partial peek; for example, a display 2400 pixels tall gives a
            // peekHeight of 2400.
            val fullHeight = Resources.getSystem().displayMetrics.heightPixels
            behavior.peekHeight = fullHeight
            val layoutParams = bottomSheet.layoutParams
            // MATCH_PARENT lets the container fill the dialog so that a full-height peek can
            // actually be shown.
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            bottomSheet.layoutParams = layoutParams
            (view.parent as View).setBackgroundColor(Color.TRANSPARENT)
        } catch (_: Exception) {
        }
    }

    override fun onDestroyView() {
        // Sent before super.onDestroyView, under request key "request_code_setup", with the code
        // under "result_code_setup"; an empty string means no SetupUtils callback fired.
        val result = Bundle(1)
        result.putString("result_code_setup", resultCode)
        setFragmentResult("request_code_setup", result)
        super.onDestroyView()
    }
}
