/*
 * Holder for the single-line layout, view type 3. It exposes the binding's root, its two text
 * views and its two icons through the BaseBritenixViewHolder getters, so the adapter can bind it
 * without knowing the binding class. Each view is taken from the binding once, at construction,
 * and the same view is returned on every bind.
 */
package app.britenix.feed

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ui.binding.ConstraintTwoIconBinding

/**
 * 单行Kaomoji展示Holder
 */
class SingleLineViewHolder(binding: ConstraintTwoIconBinding) : BaseBritenixViewHolder(binding.root) {

    private val root = binding.root
    private val nameView = binding.tvName
    private val previewView = binding.tvPreview
    private val downloadIcon = binding.imgDownload
    private val deleteIcon = binding.imgDelete

    override fun getRootLayout(): ViewGroup {
        return root
    }

    override fun getDeleteIcon(): ImageView {
        return deleteIcon
    }

    override fun getDownloadIcon(): ImageView {
        return downloadIcon
    }

    override fun getPreviewText(): TextView {
        return previewView
    }

    override fun getNameText(): TextView {
        return nameView
    }

    companion object {
    }
}
