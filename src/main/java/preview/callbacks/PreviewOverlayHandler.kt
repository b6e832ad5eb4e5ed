/*
 * Reacts to a message whose what is 1 by putting a close icon and a download button over the
 * activity's Unity player. When hasShownGuide is set, it also shows the guide fragment. Both views
 * are built in code, with dp sizes converted through DisplayUtils. Every path returns false, so
 * the message is never marked as consumed.
 */
package preview.callbacks

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.ikeyboard.theme.pink.rgb.heart.R
import com.garnera.wallpaper.preview.MotPreviewActivity
import com.garnera.wallpaper.preview.MotPreviewGuideFragment
import app.util2.DisplayUtils
import theme.ui.ClickAction
import android.view.View

/**
 * Handles overlay view creation for the preview activity.
 * Adds close button and download button to the Unity player and shows the guide dialog.
 */
class PreviewOverlayHandler(private val activity: MotPreviewActivity) : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean {
        // Message 1 signals that the splash has completed
        if (msg.what != 1) return false

        // Nothing is added once the activity is finishing or destroyed.
        if (activity.isFinishing || activity.isDestroyed) {
            Log.e("MotphysActivty", "onCompleteSplash: activity is finishing")
            return false
        }

        val unityPlayer = activity.mUnityPlayer
        unityPlayer.addViewToPlayer(createCloseView(activity), false)
        unityPlayer.addViewToPlayer(createDownloadView(activity, DetailClickListener(activity)), false)

        // The guide fragment is shown only when hasShownGuide is true, and it gets an empty
        // argument Bundle.
        if (activity.hasShownGuide) {
            val guideFragment = MotPreviewGuideFragment()
            guideFragment.arguments = Bundle()
            guideFragment.show(activity.supportFragmentManager, "PreviewGuide")
        }
        return false
    }

    private fun createCloseView(activity: MotPreviewActivity): AppCompatImageView {
        val view = AppCompatImageView(activity)
        // The icon is a 40 dp square, 16 dp from the start edge and 38 dp from the top, with 5 dp
        // of padding on each side.
        val size = DisplayUtils.dp2px(40).toInt()
        val params = FrameLayout.LayoutParams(size, size)
        params.marginStart = DisplayUtils.dp2px(16).toInt()
        params.topMargin = DisplayUtils.dp2px(38).toInt()
        params.gravity = Gravity.START or Gravity.TOP
        view.layoutParams = params
        val padding = DisplayUtils.dp2px(5).toInt()
        view.setPadding(padding, padding, padding, padding)
        view.setImageResource(R.drawable.ic_close_circle)
        view.setOnClickListener(ClickAction(activity, 1))
        return view
    }

    private fun createDownloadView(activity: MotPreviewActivity, click: View.OnClickListener): AppCompatTextView {
        val view = AppCompatTextView(activity)
        // The width is the screen width minus 120 dp, which leaves 60 dp on each side once centred
        // horizontally. If dp2px(120) gives 360 px, a 1080 px screen yields a 720 px button.
        val width = (DisplayUtils.screenWidth - DisplayUtils.dp2px(120)).toInt()
        val height = DisplayUtils.dp2px(40).toInt()
        val params = FrameLayout.LayoutParams(width, height)
        params.bottomMargin = DisplayUtils.dp2px(68).toInt()
        params.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        view.layoutParams = params
        view.gravity = Gravity.CENTER
        // The text size is in dip rather than sp, so it does not follow the user's font scale.
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f)
        view.setTextColor(activity.getColor(R.color.white))
        view.text = activity.getString(R.string.download)
        view.setBackgroundResource(R.drawable.bg_shape_cor_20_solid_btn_second_color)
        view.setOnClickListener(click)
        return view
    }
}
