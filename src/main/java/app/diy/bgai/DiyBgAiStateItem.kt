/*
 * List item carrying an optional untyped state payload, null by default.
 */
package app.diy.bgai

import com.bralerix.data.model.Item

data class DiyBgAiStateItem(val data: Any? = null) : Item
