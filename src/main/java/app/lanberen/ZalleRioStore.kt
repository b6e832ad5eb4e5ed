/*
 * Creates one CacheStorage lazily on the first getCache call, using the holder's context, with its
 * tables set to "font_cache".
 */
package app.lanberen

import appcontext.AppContextHolder
import storage.CacheStorage

object ZalleRioStore {
    private val cache by lazy {
        CacheStorage(AppContextHolder.getInstance().getContext()).apply {
            tables = arrayOf("font_cache")
        }
    }

    fun getCache(): CacheStorage = cache
}
