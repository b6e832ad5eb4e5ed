/*
 * Builds the addAll log line lazily. The text is formed only when invoke runs, from the three
 * sizes and the added list's size.
 */
package app.ads.base

class AdCacheAddLog(
    private val beforeSize: Int,
    private val afterSize: Int,
    private val endSize: Int,
    private val list: List<CachedAd>
) : () -> String {
    override fun invoke(): String {
        return "AdCache: addList" +
                " beforeSize $beforeSize" +
                " , afterSize = $afterSize " +
                ", endSize $endSize" +
                " , list.size : ${list.size}"
    }
}
