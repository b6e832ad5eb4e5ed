/*
 * Glide image listener that launches LoadZalleRioBgJob in the view model's scope whenever a load
 * ends. On failure the job gets a null drawable, and on success it gets the loaded drawable. Both
 * callbacks return false, so Glide still applies the result or the error to the target as usual.
 */
package app.theme.detail2

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import android.graphics.drawable.Drawable
import androidx.lifecycle.viewModelScope
import com.bralerix.ui.themes.group.keyboard.RalveTraKeyboardDetailFragment
import kotlinx.coroutines.launch
import theme.pack.detail.LoadZalleRioBgJob

class RalveTraImageListener(private val fragment: RalveTraKeyboardDetailFragment) :
    RequestListener<Drawable> {

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        val ralveTraViewModel = fragment.ralveTraViewModel
        // Launched in viewModelScope, so the job is cancelled when the view model is cleared.
        ralveTraViewModel.viewModelScope.launch(
            block = LoadZalleRioBgJob(
                null,
                ralveTraViewModel
            )
        )
        return false
    }

    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        val ralveTraViewModel = fragment.ralveTraViewModel
        // Same launch as the failure path, but it passes the loaded drawable instead of null.
        ralveTraViewModel.viewModelScope.launch(
            block = LoadZalleRioBgJob(
                resource,
                ralveTraViewModel
            )
        )
        return false
    }
}
