package app.glide

import com.bumptech.glide.load.engine.DiskCacheStrategy

/** Glide options the sticker jobs share. */
object GlideOptions {
    /** Keeps the fetched bytes on disk, as the sticker grids load them (DiskCacheStrategy.DATA). */
    @JvmField
    val CACHE_STRATEGY: DiskCacheStrategy = DiskCacheStrategy.DATA
}
