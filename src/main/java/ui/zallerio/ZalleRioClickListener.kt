package ui.zallerio

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util3.ActivityLauncher
import com.bralerix.zallerio.ZalleRioDetailActivity
import com.bralerix.zallerio.model.ZalleRioResourceItem
import com.bralerix.data.model.Item

class ZalleRioClickListener(private val holder: RecyclerView.ViewHolder, private val item: Item) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Context is read at click time from the holder's itemView.
        val context = holder.itemView.context
        // Assumes item is a ZalleRioResourceItem, so another Item subtype throws
        // ClassCastException. The same fixed string goes with every click.
        ActivityLauncher.startActivity(context, ZalleRioDetailActivity.createIntent(context, (item as ZalleRioResourceItem).resource, "keyboard_page_recommend_cool_font"))
    }
}
