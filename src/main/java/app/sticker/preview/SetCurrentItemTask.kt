package app.sticker.preview

/** Turns the preview's pager to the sticker at [index] (of the sticker list); -1 (not found) leaves it. */
internal class SetCurrentItemTask(private val index: Int, private val fragment: StickerPreviewFragment) : Runnable {
    override fun run() {
        if (index < 0 || fragment.view == null) return
        val pager = fragment.binding.pagerSticker.viewPager2
        // A looping banner starts with a copy of the last page, so each sticker's page is one further on.
        val looping = (pager.adapter?.itemCount ?: 0) > 1
        pager.setCurrentItem(if (looping) index + 1 else index, false)
    }
}
