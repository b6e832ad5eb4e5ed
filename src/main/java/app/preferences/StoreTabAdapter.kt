/*
 * ViewPager2 adapter whose page count is the five titles loaded at construction; each page comes
 * from calling the factory with its position.
 */
package app.preferences

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ikeyboard.theme.pink.rgb.heart.R

class StoreTabAdapter(
    fragment: Fragment,
    val factory: (Int) -> Fragment,
) : FragmentStateAdapter(fragment) {

    val titles = ArrayList<String>()

    init {
        // Titles are read through the fragment's getString at construction, so the fragment must
        // already have a context then.
        titles.clear()
        titles += fragment.getString(R.string.title_zallerio_no_lang)
        titles += fragment.getString(R.string.title_sticker_store)
        titles += fragment.getString(R.string.title_textart)
        titles += fragment.getString(R.string.title_sound)
        titles += fragment.getString(R.string.title_britenix_no_lang)
    }


    override fun getItemCount(): Int = titles.size


    override fun createFragment(position: Int): Fragment {
        return factory(position)
    }
}
