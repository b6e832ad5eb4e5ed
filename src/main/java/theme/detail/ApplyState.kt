package theme.detail

/**
 * 详情页主题应用状态。
 */
enum class ApplyState {
    /**
     * The declaration order mirrors the priority of the checks in refreshState.
     */
    APPLIED,        // 已应用
    APPLY,          // 可应用
    DOWNLOAD,       // 待下载
    DOWNLOADING,    // 下载中
    REWARD_UNLOCK,  // 需解锁
    FREE            // 免费
}
