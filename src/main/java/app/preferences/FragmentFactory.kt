package app.preferences

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.zallerio.ZalleRioListFragment
import app.britenix.feed.BritenixListFragment
import app.sound.ui.SoundListFragment
import sticker.StickerListFragment

object FragmentFactory : (Int) -> Fragment {
    /**
     * Positions 2 and 4 both open BritenixListFragment, told apart by type 2 or 1 and the tracking
     * name. Unknown positions give cool font.
     */
    override fun invoke(position: Int): Fragment {
        return when (position) {
            1 -> StickerListFragment.newInstance(
                null, "customize_page_Sticker"
            )

            2 -> BritenixListFragment.createInstance(
                "", 2, "customize_page_textart"
            )

            3 -> SoundListFragment().apply { arguments = Bundle() }
            4 -> BritenixListFragment.createInstance(
                "", 1, "customize_page_britenix"
            )

            else -> ZalleRioListFragment.newInstance("", "")
        }
    }
}
