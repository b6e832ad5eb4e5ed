/*
 * Shows a centered confirm dialog whose title, body, two buttons and background come from argument
 * keys, where -1 or an empty string means "keep the layout default". Callers chain Builder
 * setters, which write into the shared companion Bundle and callback fields, then call build(),
 * which copies that Bundle into a new fragment's arguments. onViewCreated applies the arguments to
 * the views, clears the shared Bundle and wires each button to dismiss and then run its companion
 * callback. An ad cover is shown when the view is created and hidden when the view is destroyed.
 */
package app.dialog.general

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.content.ContextCompat
import base.BaseDialogFragment
import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.plugin.ad.AdCoverManager
import com.bralerix.widget.hide
import com.bralerix.widget.show
import app.ui.binding.DialogFragmentGeneralBinding
import app.util2.DisplayUtils

class GeneralDialogFragment : BaseDialogFragment<DialogFragmentGeneralBinding>() {


    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogFragmentGeneralBinding {
        // Window features must be requested before content is set, so the no-title request is made
        // here, before inflation, when a dialog window already exists.
        var mDialog = dialog
        val window = mDialog?.window
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        return DialogFragmentGeneralBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set before the dialog is created, which is why it happens in onCreate.
        setStyle(STYLE_NO_TITLE, R.style.CenterDialog)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The callbacks live on the companion and outlive this instance, so they are cleared here;
        // a later dialog needs fresh setNegativeClick or setPositiveClick calls.
        negativeClick = null
        positiveClick = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the showAdCovered call at the end of onViewCreated.
        AdCoverManager.hideAdCovered()
    }

    override fun onStart() {
        super.onStart()
        // dialog 配置
        val dialog = dialog
        // Outside touches do not dismiss the dialog, but setCancelable(true) still lets the back
        // key cancel it.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(true)
        val window = dialog?.window
        window?.let {
            val attributes = window.attributes
            attributes.dimAmount = 0.5f // 背后遮罩透明度
            val space =
                resources.getDimensionPixelSize(R.dimen.general_dialog_margin_space_size)
            // The width leaves the margin dimension on both sides; with a 1080 px screen and a 48
            // px margin the window is 984 px wide.
            attributes.width =
                DisplayUtils.screenWidth - space * 2 // width 占满
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT // height 自适应
            attributes.gravity = Gravity.CENTER
            window.attributes = attributes
        }

    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        arguments?.let { args ->
            val genResId = args.getInt("generalSrcId", -1)
            // -1 marks "not set" for every integer argument; any other value is used as a drawable
            // resource id.
            if (genResId != -1) {
                binding.container.setBackgroundResource(genResId)
            }
            val titleText = args.getCharSequence("title_text", "")
            // An empty or absent title hides the title view; otherwise the optional color resource
            // and size are applied.
            if (titleText.isEmpty()) {
                binding.tvTitle.setText("")
                binding.tvTitle.hide()
            } else {
                binding.tvTitle.show()
                val titleColor = args.getInt("title_color", -1)
                val titleSize = args.getInt("title_size", -1)
                binding.tvTitle.apply {
                    text = titleText
                    titleColor?.takeIf { it != -1 }?.let {
                        setTextColor(ContextCompat.getColor(context, it))
                    }
                    titleSize?.takeIf { it != -1 }?.let {
                        // setTextSize(float) reads the value as scaled pixels, so a stored 16
                        // gives 16sp text.
                        setTextSize(it.toFloat())
                    }
                }
            }

            // setContentColor stores this value under "contentColor"; like the other colors it is
            // a color resource id resolved through ContextCompat.
            val negativeColor = args.getInt("contentColor", -1)
            val content = args.getCharSequence("content", "")
            val contentSize = args.getInt("contentSize", -1)
            binding.tvText.apply {
                // Empty content keeps whatever text the layout defines.
                content.takeIf { it.isNotEmpty() }?.let {
                    text = it
                }
                negativeColor?.takeIf { it != -1 }?.let {
                    setTextColor(ContextCompat.getColor(context, it))
                }
                contentSize?.takeIf { it != -1 }?.let {
                    setTextSize(it.toFloat())
                }
            }

            val negativeText = args.getCharSequence("negative", "")
            val negativeBgResId = args.getInt("negativeBgResId", -1)
            val negativeColor2 = args.getInt("negativeColor", -1)
            val negativeSize = args.getInt("negativeSize", -1)
            binding.tvNegative.apply {
                // With no negative text the button becomes INVISIBLE rather than removed, so it
                // keeps its space in the layout and takes no clicks.
                if (negativeText.isNullOrEmpty()) {
                    this.visibility = View.INVISIBLE
                } else {
                    text = negativeText
                    negativeColor2?.takeIf { it != -1 }?.let {
                        this.setTextColor(ContextCompat.getColor(context, it))
                    }
                    negativeSize?.takeIf { it != -1 }?.let {
                        this.setTextSize(it.toFloat())
                    }
                    negativeBgResId?.takeIf { it != -1 }?.let {
                        this.setBackgroundResource(it)
                    }
                }
            }


            val positive = args.getCharSequence("positive", "")
            val positiveBgResId = args.getInt("positiveBgResId", -1)
            val positiveColor = args.getInt("positiveColor", -1)
            val positiveSize = args.getInt("positiveSize", -1)
            binding.tvPositive.apply {
                // Unlike the negative button, the positive button stays visible when its text is
                // empty and keeps the layout's own label.
                positive.takeIf {
                    it.isNotEmpty()
                }?.let {
                    text = it
                }
                positiveColor?.takeIf { it != -1 }?.let {
                    setTextColor(ContextCompat.getColor(context, it))
                }

                positiveSize?.takeIf { it != -1 }?.let {
                    setTextSize(it.toFloat())
                }

                positiveBgResId?.takeIf { it != -1 }?.let {
                    setBackgroundResource(it)
                }
            }
            // Empties the shared Bundle, which build() copied into this fragment's arguments, so
            // the next Builder chain starts clean.
            builderArgs.clear()
        }

        // Each button dismisses first and then runs its companion callback; allowing state loss
        // keeps a click that arrives after the host has saved its state from throwing.
        binding.tvNegative.setOnClickListener {
            dismissAllowingStateLoss()
            negativeClick?.invoke()
        }
        binding.tvPositive.setOnClickListener {
            dismissAllowingStateLoss()
            positiveClick?.invoke()
        }
        AdCoverManager.showAdCovered()
    }

    // --------------------------------------------- builder -------------------------------------

    companion object {

        /**
         * Shared by all instances. Builder setters write here and build() copies it into the
         * arguments.
         */
        val builderArgs: Bundle = Bundle()
        val builder: Builder = Builder()
        /**
         * Click callbacks are held here, outside the arguments, so they are not in the copied
         * Bundle; onDestroy clears them.
         */
        var negativeClick: (() -> Boolean)? = null
        var positiveClick: (() -> Boolean)? = null
    }

    class Builder {

        fun build(
        ): GeneralDialogFragment {
            // Set every field before calling build, because the arguments are copied from the
            // shared builderArgs here.
            val fragment = GeneralDialogFragment()

            // Copying gives the fragment its own Bundle, so later setter calls or
            // builderArgs.clear() do not change arguments that are already set.
            fragment.arguments = Bundle(builderArgs)
            return fragment
        }

        /**
         * Each setter writes one key into builderArgs and returns this Builder for chaining; the
         * values stay there until onViewCreated clears them.
         */
        fun setTitleText(text: CharSequence) = apply {
            builderArgs.putCharSequence("title_text", text)
        }

        fun setContent(text: CharSequence) = apply {
            builderArgs.putCharSequence("content", text)
        }

        fun setNegativeText(text: CharSequence) = apply {
            builderArgs.putCharSequence("negative", text)
        }

        fun setPositiveText(text: CharSequence) = apply {
            builderArgs.putCharSequence("positive", text)
        }

        /**
         * Like the other colors, this is a color resource id, not an ARGB value, because it is
         * passed to ContextCompat.getColor.
         */
        fun setPositiveColor(color: Int) = apply {
            builderArgs.putInt("positiveColor", color)
        }

        /** A color resource id for the content text. */
        fun setContentColor(color: Int) = apply {
            builderArgs.putInt("contentColor", color)
        }

        fun setNegativeClick(click: (() -> Boolean)) = apply {
            negativeClick = click
        }

        fun setPositiveClick(click: (() -> Boolean)) = apply {
            positiveClick = click
        }

    }


}
