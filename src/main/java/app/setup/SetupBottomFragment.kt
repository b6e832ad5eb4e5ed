/*
 * A full-screen transparent dialog shows two setup steps, a progress bar and a banner. initViews
 * reads the starting step from the arguments, wires the tap areas and close icon to click
 * handlers, then calls updateSteps, which restyles both step rows, the progress bar and the centre
 * image. An activity implementing SetupCallback becomes the listener in onAttach and is refreshed
 * once views are set up. When the view is destroyed, resultCode is posted under
 * "request_code_setup".
 */
package app.setup

import app.selledor.local.ActionClickListener
import unlock.SetupNab
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResult
import app.ui.binding.AdDetailBinding3
import base.BaseDialogFragment
import app.aichat.adapter.MenuClickListener
import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.widget.hide
import com.bralerix.widget.show
import subscribe.SubscribeClickHandler
import app.ui.holder2.ClickListener

private const val ARG_THEME = "key_theme_name"
private const val ARG_VALUE = "key_setup_value"

class SetupBottomFragment : BaseDialogFragment<AdDetailBinding3>() {
    var listener: SetupCallback? = null

    /**
     * The current step: 2 and 3 have their own layouts, and any other value shows the first-step
     * layout.
     */
    var step: Int = 1
    /**
     * Posted as the fragment result on view destruction, so listeners get an empty string unless a
     * caller assigns it first.
     */
    var resultCode: String = ""

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ) = AdDetailBinding3.inflate(inflater, container, false)

    override fun bindListeners() {
        SetupNab.attachBanner(binding.adContainer, requireActivity())

        binding.llStep1.setOnClickListener(SubscribeClickHandler(this, SubscribeClickHandler.SETKB))
        binding.llStep2.setOnClickListener(MenuClickListener(this, 3))
    }

    override fun initViews() {
        arguments?.let {
            // Falls back to step 1 when the arguments lack this key.
            step = it.getInt(ARG_VALUE, 1)
            it.getString(ARG_THEME, "")
        }
        binding.tvThemeName.text = getString(R.string.kb_setup1_title_theme_name, getString(R.string.ime_name))

        binding.blockingTop.setOnClickListener(ActionClickListener(this, 2))

        binding.blockingBottom.setOnClickListener(ClickListener(this, 1))

        binding.blockingStart.setOnClickListener(ActionClickListener(this, 2))
        binding.blockingEnd.setOnClickListener(ActionClickListener(this, 2))

        binding.ivClose.setOnClickListener(ActionClickListener(this, 2))

        updateSteps(step)
        // onAttach runs before the view is built, so the listener is already set here if the
        // activity implements SetupCallback.
        listener?.refresh()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the activity does not implement SetupCallback, listener keeps its earlier value,
        // which is null by default.
        if (activity is SetupCallback) {
            listener = (activity as? SetupCallback)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate so the style is in place before the dialog is created.
        setStyle(STYLE_NO_FRAME, R.style.FullscreenTransparentDialog)
    }

    override fun onDestroyView() {
        val bundle =
            Bundle(1).apply {
                putString("result_code_setup", resultCode)
            }
        // Sent before super.onDestroyView, every time the view is torn down.
        setFragmentResult("request_code_setup", bundle)
        super.onDestroyView()
    }

    /**
     * Marks a step done: it shows the finish icon and turns off clicks and focus, so the row
     * cannot be tapped again.
     */
    fun setStepFinished(step: ViewGroup, textView: AppCompatTextView, finish: AppCompatImageView, value: Int) {
        textView.text = getString(R.string.kb_setup_start_text_finish, value)
        textView.setTextColor(ContextCompat.getColor(requireActivity(), R.color.bg_kb_setup_finish_text_color))
        step.setBackgroundResource(R.drawable.bg_keyboard_step_finish1)
        step.isClickable = false
        step.isFocusable = false
        finish.show()
    }

    /**
     * Turns clicks and focus back on, so a row that an earlier call disabled becomes tappable
     * again.
     */
    fun setStepSelected(step: ViewGroup, textView: AppCompatTextView, value: Int) {
        textView.text = getString(R.string.kb_setup_start_text_select, value)
        step.setBackgroundResource(R.drawable.bg_keyboard_step_select)
        step.isClickable = true
        step.isFocusable = true
    }

    companion object

    /**
     * For example, updateSteps(2) marks step 1 finished, makes step 2 selectable, hides step 2's
     * finish icon and sets the progress bar to 54.
     */
    fun updateSteps(value: Int) {
        step = value
        when (value) {
            2 -> {
                setStepFinished(binding.llStep1, binding.step1, binding.ivStep1Finish, 1) // finish 1
                setStepSelected(binding.llStep2, binding.step2, 2) // select 2
                binding.ivStep2Finish.hide()
                binding.progressBar.progress = 54
                binding.ivCenter.isSelected = true
            }
            3 -> {
                setStepFinished(binding.llStep1, binding.step1, binding.ivStep1Finish, 1) // finish 1
                setStepFinished(binding.llStep2, binding.step2, binding.ivStep2Finish, 2) // finish 2
                binding.progressBar.progress = 100
                binding.ivCenter.isSelected = true
            }
            else -> {
                setStepSelected(binding.llStep1, binding.step1, 1) // select 1
                binding.ivStep1Finish.hide()

                binding.llStep2.also { step ->
                    binding.step2.also { textView ->
                        textView.text = getString(R.string.kb_setup_start_text_enable, 2) // enable 2
                        step.setBackgroundResource(R.drawable.bg_keyboard_step_enable1)
                        step.isClickable = false
                        step.isFocusable = false
                    }
                }

                binding.ivStep2Finish.hide()
                binding.progressBar.progress = 8
                binding.ivCenter.isSelected = false
            }
        }
    }
}
