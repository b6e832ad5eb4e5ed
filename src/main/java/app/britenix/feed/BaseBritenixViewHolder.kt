package app.britenix.feed

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * Lets BritenixFeedAdapter bind any row layout that supplies these five views, without knowing its
 * binding class.
 */
abstract class BaseBritenixViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0
    }

    abstract fun getRootLayout(): ViewGroup

    abstract fun getDeleteIcon(): ImageView

    abstract fun getDownloadIcon(): ImageView

    abstract fun getPreviewText(): TextView

    abstract fun getNameText(): TextView
}
