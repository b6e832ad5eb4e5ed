/*
 * Parcelable wrapper pairing an Item with a page position.
 */
package com.quaberia.diy.theme.res.bg.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.bralerix.data.model.Item
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class BackgroundSelectItem : Item, Parcelable {
    /**
     * Only primary-constructor properties are parcelled, so item and pagePos return as null and
     * -1.
     */
    var item: Item? = null

    var pagePos: Int = -1
}
