/*
 * Lists the three states of a load: in progress, finished or failed.
 */
package app.ui.holder2

enum class LoadState {
    LOADING,
    COMPLETE,
    ERROR
}
