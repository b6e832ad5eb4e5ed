/*
 * Returns a string read through the shared AppConfig, or defValue when that lookup yields null or
 * throws.
 */
package app.ad

import config.AppConfig

object KvStore {
    @JvmField
    val store = AppConfig()

    @JvmStatic
    fun getString(key: String?, defValue: String): String {
        return try {
            store.mmkv()?.f(key, defValue) ?: defValue
        } catch (t: Throwable) {
            defValue
        }
    }
}
