package ads.callback

interface AdLoadListener {
    /**
     * adType and error may be null, so callers must handle a missing value.
     */
    fun onAdLoaded(placementId: String, adType: String?)
    fun onAdFailed(placementId: String, error: String?)
}
