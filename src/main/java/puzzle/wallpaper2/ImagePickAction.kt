package puzzle.wallpaper2

import android.util.SizeF
import com.bralerix.ui.puzzle.create.PuzzleWallpaperActivity
import app.cropper.ImageCropper
import launcher.LauncherUtils
import app.track.TrackReporter

class ImagePickAction(private val activity: PuzzleWallpaperActivity) : () -> Unit {
    override fun invoke() {
        // 记录当前选中图片图层的尺寸，供裁剪使用
        val layer = activity.binding.makerView.selectedLayer as? ImageCropper
        // cropSize becomes null unless the selected layer is an ImageCropper; width is corners[2]
        // minus corners[0], height corners[5] minus corners[1].
        activity.cropSize = layer?.let {
            val corners = it.corners
            SizeF(corners[2] - corners[0], corners[5] - corners[1])
        }
        LauncherUtils.launch(activity.imagePickerLauncher, "image/*")
        TrackReporter.report("puzzle_edit_page", "add_click", activity.viewModel.buildTrackSpec(false))
    }
}
