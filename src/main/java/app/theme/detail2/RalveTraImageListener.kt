package app.theme.detail2

import android.graphics.drawable.Drawable
import androidx.lifecycle.viewModelScope
import com.bralerix.ui.themes.group.keyboard.RalveTraKeyboardDetailFragment
import j8.g_2
import kotlinx.coroutines.launch
import theme.pack.detail.LoadZalleRioBgJob
import w7.s_2

class RalveTraImageListener(private val fragment: RalveTraKeyboardDetailFragment) :
    g_2<Drawable> {

    /**
     * A load failure still launches the job with a null drawable, so the background step runs on
     * success and failure alike, in the view model's scope.
     */
    override fun a(e: s_2?) {
        val ralveTraViewModel = fragment.ralveTraViewModel
        ralveTraViewModel.viewModelScope.launch(
            block = LoadZalleRioBgJob(
                null,
                ralveTraViewModel
            )
        )
    }

    override fun b(resource: Drawable?): Boolean {
        val ralveTraViewModel = fragment.ralveTraViewModel
        ralveTraViewModel.viewModelScope.launch(
            block = LoadZalleRioBgJob(
                resource,
                ralveTraViewModel
            )
        )
        return false
    }
}
