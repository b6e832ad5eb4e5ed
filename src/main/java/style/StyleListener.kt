package style

/**
 * Marks a class that describes the style of a native ad (app.ad.NativeAdStyle).
 */
interface StyleListener
