package ad.restrict

/**
 * The defaults never restrict: no offset, always pass, no limit.
 */
data class RestrictConfig(
    /**
     * 至少经过多少次场景触发之后才可以显示广告。
     * 默认是 0，也就是不限制。
     */
    val offset: Int = 0,
    /**
     * 显示广告的概率。
     * 默认是 100。
     */
    val prob: Int = 100,
    /**
     * 限制广告的显示次数。
     * 默认是不限制（0）。
     */
    val limit: Int = 0,
)
