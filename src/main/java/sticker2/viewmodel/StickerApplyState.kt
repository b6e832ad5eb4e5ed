/*
 * Button states for a sticker group, chosen by updateApplyState.
 */
package sticker2.viewmodel

enum class StickerApplyState {
    APPLY, APPLIED, DOWNLOAD, DOWNLOADING
}
