/*
 * Status values an item can take, declared in order from LOCKED to APPLIED.
 */
package app.ui.state

enum class ItemStatus {
    LOCKED,
    WAITAD,
    ADD,
    DOWNLOADING,
    APPLY,
    APPLIED
}
