/*
 * Shows a live keyboard preview of the theme being built in a CreateThemeViewModel shared with the
 * host activity, plus one editing panel for the current step. setupViews wires the buttons, then
 * observes the view model's LiveData and redraws the matching part of kbLayout from customTheme on
 * each change. setupListeners connects each panel's change listener and hides the banner while an
 * ad cover is showing. applyLayoutVisibility picks the panel from selectedIndex, and onResume
 * reapplies the button effect once the view has been posted.
 */
package app.listener2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import base.BaseBindingFragment2
import com.ikeyboard.theme.pink.rgb.heart.R
import app.ui.binding.FragmentDiyPreviewBinding
import com.quaberia.diy.theme.preview.layout.DiyBgBlurLayout
import com.quaberia.diy.theme.preview.layout.DiyButtonAlphaLayout
import com.quaberia.diy.theme.preview.layout.DiyFontAlphaLayout
import com.quaberia.diy.theme.preview.layout.DiyFontColorLayout
import com.bralerix.plugin.ad.AdCoverManager
import com.bralerix.widget.hide
import com.bralerix.widget.show
import theme.ui.CreateThemeViewModel
import theme.ui.TorraZoCallback
import app.diy.track.DiySetNabEvent
import unlock.UnlockNa
import app.util3.getViewModelFactory

class DiyPreviewFragment : BaseBindingFragment2<FragmentDiyPreviewBinding>() {

    /**
     * The explicit JVM getter name keeps this delegated property's generated getter from clashing
     * with the public getViewModel() declared further down; activityViewModels scopes the instance
     * to the activity, so other screens see the same customTheme.
     */
    @get:JvmName("viewModelValue")
    private val viewModel: CreateThemeViewModel by activityViewModels { getViewModelFactory(this) }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentDiyPreviewBinding {
        return FragmentDiyPreviewBinding.inflate(inflater, container, false)
    }

    override fun setupViews() {
        // Read once here; later observers mostly re-read viewModel.customTheme instead.
        val currentTheme = viewModel.customTheme

        // 设置键盘
        binding.kbLayout.setCurrentButtonEffect(currentTheme.buttonEffect)

        // 设置监听
        binding.ivPreview.setOnClickListener {
            // 返回上一页: the host's back closes the preview first
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // The host activity must implement TorraZoCallback, otherwise this cast throws
        // ClassCastException on tap.
        binding.llNext.setOnClickListener {
            // 完成
            (requireActivity() as TorraZoCallback).onApply()
        }

        // All three views share one listener object, so click handling for them lives in
        // groupClickListener alone.
        arrayOf(binding.flKbControl, binding.flKbControl2, binding.diyFontAlphaLayout)
            .forEach {
                it.setOnClickListener(groupClickListener)
            }

        // 观察状态
        viewModel.bgBitmapData.observe(viewLifecycleOwner) {
            binding.kbLayout.setKbBackground(it)
        }

        viewModel.buttonData.observe(viewLifecycleOwner) {
            binding.run {
                kbLayout.setKeyBorderStyle(currentTheme)
                diyAlphaLayout.setAlphaValue(currentTheme.keyBorderOpacity)
            }
        }

        // Both text colour and lock changes redraw the key text from the current customTheme; the
        // emitted value itself is ignored.
        viewModel.textColorData.observe(viewLifecycleOwner) {
            binding.kbLayout.setKbTextColor(viewModel.customTheme)
        }

        viewModel.lockData.observe(viewLifecycleOwner) {
            binding.kbLayout.setKbTextColor(viewModel.customTheme)
        }

        // A sound change redraws the key border style rather than anything sound-specific.
        viewModel.soundData.observe(viewLifecycleOwner) {
            binding.kbLayout.setKeyBorderStyle(viewModel.customTheme)
        }

        viewModel.fontData.observe(viewLifecycleOwner) {
            binding.kbLayout.setKbTextFont(viewModel.customTheme)
        }

        viewModel.effectData.observe(viewLifecycleOwner) {
            binding.kbLayout.setCurrentButtonEffect(viewModel.customTheme.buttonEffect)
        }

        applyLayoutVisibility()
    }

    override fun setupListeners() {
        val currentTheme = viewModel.customTheme
        // 更新模糊度
        binding.diyBlurLayout.blurListener = BgBlurListener(this)

        binding.run {
            // 按钮外观更新
            diyAlphaLayout.initAlpha(currentTheme.keyBorderOpacity, ButtonAlphaListener(this@DiyPreviewFragment))
            // 字体更新
            diyFontLayout.initColor(currentTheme.textColor, FontColorListener(this@DiyPreviewFragment))
            // 字体透明度更新
            diyFontAlphaLayout.initAlpha(currentTheme.textAlpha, TextAlphaListener(this@DiyPreviewFragment))
        }

        // Uses the nullable realBinding so a cover event arriving while no view exists does
        // nothing.
        AdCoverManager.addObserver(this, object : AdCoverManager.CoverObserverAdapter() {
            override fun onShow() {
                realBinding?.adContainer?.hide()
            }

            override fun onHide() {
                realBinding?.adContainer?.show()
            }
        })
    }

    /**
     * Also attaches the banner each time it runs; callable from outside to refresh after
     * selectedIndex changes.
     */
    fun applyLayoutVisibility() {
        DiySetNabEvent.attachBanner(binding.adContainer, requireActivity())
        // Example: index 3 shows the font panel and flKbControl2 and hides the rest; index 4 hides
        // all four panels; any other value, such as 0, shows only the blur panel.
        when (viewModel.selectedIndex) {
            1 -> binding.run {
                diyAlphaLayout.show()
                diyBlurLayout.hide()
                diyFontLayout.hide()
                diySoundLayout.hide()
                flKbControl2.hide()
            }
            2 -> binding.run {
                diySoundLayout.show()
                diyBlurLayout.hide()
                diyAlphaLayout.hide()
                diyFontLayout.hide()
                flKbControl2.hide()
            }
            3 -> binding.run {
                diyBlurLayout.hide()
                diyAlphaLayout.hide()
                diySoundLayout.hide()
                diyFontLayout.show()
                flKbControl2.show()
            }
            4 -> binding.run {
                diyBlurLayout.hide()
                diyAlphaLayout.hide()
                diyFontLayout.hide()
                diySoundLayout.hide()
                flKbControl2.hide()
            }
            else -> binding.run {
                diyBlurLayout.show()
                diyAlphaLayout.hide()
                diyFontLayout.hide()
                diySoundLayout.hide()
                flKbControl2.hide()
            }
        }
        // After the switch, the blur, alpha and border views are resynced from customTheme
        // whichever panel is visible.
        viewModel.customTheme.let {
            binding.diyBlurLayout.setBlur(it.blur)
            binding.diyAlphaLayout.setAlphaValue(it.keyBorderOpacity)
            binding.kbLayout.setKeyBorderStyle(viewModel.customTheme)
        }
    }

    /**
     * 按钮点击
     */
    private val groupClickListener = View.OnClickListener {
    }

    fun getViewModel(): CreateThemeViewModel = viewModel


    override fun onResume() {
        super.onResume()
        UnlockNa.show(requireActivity())
        // Posting defers the effect until the queued layout work runs; both realBinding checks
        // make it a no-op if the view is gone by then.
        realBinding?.kbLayout?.post { realBinding?.kbLayout?.setCurrentButtonEffect(viewModel.customTheme.buttonEffect) }
    }

    companion object {
        /**
         * An empty Bundle is attached, so arguments is non-null even though nothing is passed in.
         */
        fun newInstance(): DiyPreviewFragment = DiyPreviewFragment().apply { arguments = android.os.Bundle() }
    }
}
