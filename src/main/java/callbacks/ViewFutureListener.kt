package callbacks

import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import app.theme.background.ThemeBackgroundView
import com.google.common.util.concurrent.ListenableFuture
import viewholder.BindingHolder

/**
 * Runs once a future of a view holder is done. Kind 8: the camera provider is ready, so the theme
 * background binds the front camera's preview to its preview view.
 */
class ViewFutureListener(
    val holder: BindingHolder,
    val future: ListenableFuture<ProcessCameraProvider>,
    val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            8 -> {
                val background = holder as ThemeBackgroundView
                future.get()
                background.cameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA
                background.previewUseCase = Preview.Builder().build().also { preview ->
                    background.previewView?.let { preview.setSurfaceProvider(it.surfaceProvider) }
                }
                background.showCameraPreview()
            }
        }
    }
}
