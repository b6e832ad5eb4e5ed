package selledor.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.ikeyboard.theme.pink.rgb.heart.R

/** A picture of the picker's grid (not yet chosen): lock badge, loading state and selection mark. */
class SelleDorItemHolder(val binding: Views, val listener: SelleDorActionListener?) :
    RecyclerView.ViewHolder(binding.root) {

    class Views(val root: View) {
        val ivWall: ImageView = root.findViewById(R.id.ivWall)
        val ivSelect: ImageView = root.findViewById(R.id.ivSelect)
        val flUnlock: View = root.findViewById(R.id.flUnlock)
        val clUnlock: View = root.findViewById(R.id.clUnlock)
        val progressLoading = Loading(root.findViewById(R.id.progressLoading))
    }

    class Loading(val root: View)

    companion object {
        fun create(parent: ViewGroup, listener: SelleDorActionListener?) = SelleDorItemHolder(
            Views(LayoutInflater.from(parent.context).inflate(R.layout.item_auto_wall_pick, parent, false)),
            listener
        )
    }
}
