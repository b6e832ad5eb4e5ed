package billing

/** Told each step of a purchase, on the main thread. */
interface BuyResultListener {
    fun onBuyResult(process: SkuState)
}
