package puzzle.wallpaper2

import android.util.SizeF
import com.bralerix.ui.puzzle.create.PuzzleWallpaperActivity
import app.cropper.ImageCropper
import app.util3.ActivityLauncher
import app.track.TrackReporter

class ImagePickAction(private val activity: PuzzleWallpaperActivity) : () -> Unit {
    override fun invoke() {
        // 记录当前选中图片图层的尺寸，供裁剪使用
        val layer = activity.binding.makerView.selectedLayer as? ImageCropper
        // cropSize becomes null unless the selected layer is an ImageCropper; width is points[2]
        // minus points[0], height points[5] minus points[1] (its corners on screen).
        activity.cropSize = layer?.let {
            val corners = it.points
            SizeF(corners[2] - corners[0], corners[5] - corners[1])
        }
        ActivityLauncher.launch(activity.imagePickerLauncher, "image/*")
        TrackReporter.report("puzzle_edit_page", "add_click", activity.viewModel.buildTrackSpec(false))
    }
}
