package sound.theme

/**
 * Four apply and download states; the order of declaration sets each ordinal.
 */
enum class ApplyState {
    APPLIED,
    APPLY,
    DOWNLOAD,
    DOWNLOADING,
}
