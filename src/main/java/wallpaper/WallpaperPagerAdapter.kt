/*
 * Supplies one ViewPager2 page per WallpaperCategory, choosing the fragment class by category
 * type. Pages get stable ids hashed from type and key, so retitling a category keeps its fragment,
 * while replacing the list lets FragmentStateAdapter drop fragments whose ids vanished.
 */
package wallpaper

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.wallpaper.mot3d.Mot3DListFragment
import com.bralerix.data.model.wallpaper.WallpaperCategory
import mix.adapter.MixResourceFragment
import mix.adapter.MixSection

class WallpaperPagerAdapter(fragment: Fragment, private val callback: MixSection) : FragmentStateAdapter(fragment) {

    val categories = ArrayList<WallpaperCategory>()

    /**
     * Returns the first index whose type matches, or -1 when none does.
     */
    fun indexOfType(type: String): Int {
        val cs = categories
        for (i in 0 until cs.size) {
            val item = cs[i]
            if (item.type == type) {
                return i
            }
        }
        return -1
    }

    fun submitList(list: List<WallpaperCategory>) {
        categories.clear()
        categories.addAll(list)
        notifyDataSetChanged()
    }

    // Renames the tab of the given type (the mix tab takes the title its resource sends).
    fun setTitle(type: String, title: String?) {
        val index = indexOfType(type)
        if (index < 0 || title.isNullOrEmpty()) return
        // The entry is replaced with a copy; its id is unchanged because the title is not part of
        // the hash, so the page keeps its fragment.
        categories[index] = categories[index].copy(title = title)
        notifyItemChanged(index)
    }

    override fun getItemCount(): Int {
        return categories.size
    }

    override fun getItemId(position: Int): Long {
        return itemIdOf(categories[position])
    }

    /**
     * Must agree with getItemId so FragmentStateAdapter can tell which saved fragments still
     * belong to the list.
     */
    override fun containsItem(itemId: Long): Boolean {
        return categories.any { itemIdOf(it) == itemId }
    }

    private fun itemIdOf(category: WallpaperCategory): Long {
        // For example, type mix_wallpaper with key k hashes the string "mix_wallpaper|k".
        return "${category.type}|${category.key}".hashCode().toLong()
    }

    override fun createFragment(position: Int): Fragment {
        val category = categories.get(position)
        return when (category.type) {
            "unity_wallpaper" -> {
                Mot3DListFragment.getInstance(category.title)
            }

            "mix_wallpaper" -> {
                MixResourceFragment.getInstance(category.key, callback)
            }

            // includes the puzzle_wallpaper type
            else -> WallpaperFragment.getInstance(category, position)
        }
    }

    /**
     * Out-of-range positions give an empty title instead of throwing.
     */
    fun getPageTitle(position: Int): CharSequence {
        return categories.getOrNull(position)?.title ?: ""
    }
}
