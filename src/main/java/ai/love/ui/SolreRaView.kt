/*
 * Keyboard panel that inflates the AI love layout under the app theme. It registers an
 * EmojiBackgroundBinder as holder 0 of a ViewHolderHelper, binds all holders with null data and
 * keeps the root. isAvailable is false until createView has stored a root, and afterwards true
 * only while that root is VISIBLE.
 */
package ai.love.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import app.ui.binding.SolreRaViewBinding
import ai.love.keyboard.EmojiBackgroundBinder
import com.ikeyboard.theme.pink.rgb.heart.R
import panel.Panel
import viewholder.ViewHolderHelper

class SolreRaView : Panel() {

    var rootView: View? = null

    override fun isAvailable() = rootView?.visibility == View.VISIBLE

    override fun createView(parent: ViewGroup): View {
        val view = LayoutInflater.from(ContextThemeWrapper(parent.context, R.style.AppTheme))
            .inflate(R.layout.extra_kb_ai_love, parent, false)
        val viewBinding = SolreRaViewBinding.bind(view)
        val holder = EmojiBackgroundBinder(viewBinding)
        val binding = ViewHolderHelper(viewBinding.root).apply {
            addHolder(0, holder)
        }
        binding.bindAll(null)
        return viewBinding.root.also { rootView = it }
    }

}
