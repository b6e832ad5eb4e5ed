/*
 * Holds one settings row's type code, optional icon and label, always reporting view type 1.
 */
package app.settings

import android.graphics.drawable.Drawable
import com.bralerix.data.model.Multiple

data class SettingsItem(
    val type: Int, val iconDrawable: Drawable?, val iconText: CharSequence
) : Multiple {
    override val viewType get() = 1
}
