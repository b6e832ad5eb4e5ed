/*
 * Shows a frameless, fullscreen transparent dialog. It closes itself through a timer started in
 * initObservers, or earlier when the user taps its root view.
 */
package app.home

import androidx.viewbinding.ViewBinding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import base.BaseDialogFragment
import app.ui.binding.DialogActivateSuccessBinding
import com.ikeyboard.theme.pink.rgb.heart.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 激活成功弹窗 - 自动消失
 * 2.5秒后自动关闭，无需用户操作
 */
class ActivateSuccessDialog : BaseDialogFragment<ViewBinding>() {

    companion object {
        const val VERSION = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run here in onCreate, before the dialog is created, or the frameless
        // transparent theme is not applied.
        setStyle(STYLE_NO_FRAME, R.style.FullscreenTransparentDialog)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogActivateSuccessBinding =
        DialogActivateSuccessBinding.inflate(inflater, container, false)

    /**
     * The base class holds a generic ViewBinding, so it is cast to reach vRoot.
     * dismissAllowingStateLoss avoids a crash if the state is already saved.
     */
    override fun setupClickListener() {
        val b = binding as DialogActivateSuccessBinding
        b.vRoot.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    /**
     * The coroutine is tied to the fragment lifecycle, so it is cancelled if the fragment is
     * destroyed before the 2500 ms delay ends.
     */
    override fun initObservers() {
        lifecycleScope.launch {
            delay(2500)
            dismissAllowingStateLoss()
        }
    }
}
