/*
 * Contract for supplying a layout resource id through getLayoutId.
 */
package app.main

interface AiChatLayoutProvider {
    fun getLayoutId(): Int
}
