package billing

/**
 * The steps of a purchase that BuyResultListeners hear. The first five keep their order: the mot
 * purchase page reads them by position (start, success, cancel, success, failure).
 */
enum class SkuState {
    /** The store's purchase screen is showing. */
    IN_PURCHASE,
    SUCCESSFUL,
    CANCELED,
    ALREADY_OWNED,
    FAILED,
    /** Paid later (pending); not yet bought. */
    DEFERRED,
    /** A purchase flow is about to be launched. */
    SKU_BUY_START,
    /** No purchase flow could be launched (product details unknown, or the store failed). */
    SKU_BUY_FAIL,
}
