/*
 * Describes one downloadable theme resource and parcels it field by field. It then converts lists
 * of such items into the models for sounds, backgrounds, button effects and buttons. Each
 * converter filters out items without usable content, then maps the fields, replacing null strings
 * with empty ones and a null lock with Lock(0). getLocalSoundDrawable resolves a sound's icon name
 * to a drawable, with a built-in fallback.
 */
package com.quaberia.diy.theme.res.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.zalrara.kikaguide.moduleBussiness.Lock
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import com.ikeyboard.theme.pink.rgb.heart.R
import com.zalrara.kikaguide.moduleBussiness.sound.model.Sound
import com.quaberia.diy.theme.res.bg.model.BackgroundSelectItem
import com.quaberia.diy.theme.res.bg.model.DiyBackgroundItem
import com.quaberia.diy.theme.res.button.model.DiyButtonItem
import com.quaberia.diy.theme.res.effect.ButtonEffectItem
import com.quaberia.diy.theme.res.sound.model.DiySoundItem
import androidx.core.content.ContextCompat as ResourceColors

@Keep
data class DiyResourceItem(
    val title: String?,
    val type: Int,
    val thumbUrl: String?,
    val key: String?,
    val diyContent: DiyItemContent?,
    val authorId: Int,
    val lock: Lock?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.title)
        out.writeInt(this.type)
        out.writeString(this.thumbUrl)
        out.writeString(this.key)
        // diyContent follows an int marker, 0 for null and 1 otherwise; createFromParcel reads the
        // same marker before deciding whether to read the content.
        if (this.diyContent == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.diyContent.writeToParcel(out, flags)
        }
        out.writeInt(this.authorId)
        out.writeParcelable(this.lock, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DiyResourceItem> = Creator()
    }

    class Creator : Parcelable.Creator<DiyResourceItem> {
        override fun createFromParcel(parcel: Parcel): DiyResourceItem {
            return DiyResourceItem(
                title = parcel.readString(),
                type = parcel.readInt(),
                thumbUrl = parcel.readString(),
                key = parcel.readString(),
                diyContent = if (parcel.readInt() == 0) null else DiyItemContent.CREATOR.createFromParcel(
                    parcel
                ),
                authorId = parcel.readInt(),
                lock = parcel.readParcelable(DiyResourceItem::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<DiyResourceItem?> {
            return arrayOfNulls(size)
        }
    }
}

fun List<DiyResourceItem>.toDiySoundList(): List<DiySoundItem> {
    // Only items whose content has a non-empty URL become sounds. The type is always set to 5, and
    // the name falls back to an empty string when the key is null.
    return this.filter { it.diyContent?.isUrlNullOrEmpty() == false }.map {sectionItem ->
        DiySoundItem(Sound().also {
            it.key = sectionItem.key
            it.type = 5
            it.preview = sectionItem.thumbUrl
            it.download_url = sectionItem.diyContent?.resourceURL ?: ""
            it.name = sectionItem.key ?: ""
            it.title = sectionItem.title
        }, sectionItem.lock ?: Lock(0))
    }
}

@SuppressLint("DiscouragedApi")
fun Sound.getLocalSoundDrawable(context: Context): Drawable? {
    val res = context.resources
    val outIcon = try {
        icon?.let {
            // getIdentifier returns 0 when no drawable has that name, so an unknown icon falls
            // back to sound_item_img instead of failing.
            val iconId = res.getIdentifier(it, "drawable", context.packageName)
            ResourceColors.getDrawable(context, if (iconId != 0) iconId else R.drawable.sound_item_img)
        } ?: run {
            ResourceColors.getDrawable(context, R.drawable.sound_item_img)
        }
    } catch (ex: Exception) {
        ex.printStackTrace()
        ResourceColors.getDrawable(context, R.drawable.sound_item_img)
    }
    return outIcon
}

fun List<DiyResourceItem>.toDiyBackgroundList(groupName: String): List<DiyBackgroundItem> {
    // Unlike the sound and effect converters, this keeps items whose content has an empty or null
    // URL; only null content is dropped.
    return this.filter { it.diyContent != null }.map {sectionItem ->
        DiyBackgroundItem(sectionItem.title ?: "", sectionItem.type, sectionItem.thumbUrl ?: "",
            sectionItem.key ?: "", sectionItem.diyContent ?: DiyItemContent(""), sectionItem.authorId, sectionItem.lock ?: Lock(0)).also {
                it.groupTitle = groupName
        }
    }
}

fun List<DiyResourceItem>.toDiyBackgroundList(groupName: String, selectItem: BackgroundSelectItem?): List<DiyBackgroundItem> {
    return this.filter { it.diyContent != null }.map {sectionItem ->
        DiyBackgroundItem(sectionItem.title ?: "", sectionItem.type, sectionItem.thumbUrl ?: "",
            sectionItem.key ?: "", sectionItem.diyContent ?: DiyItemContent(""), sectionItem.authorId, sectionItem.lock ?: Lock(0)).also {
                it.groupTitle = groupName
                val selected = selectItem?.item
                // An item is marked selected when the current selection is a background with the
                // same thumbUrl. Matching is by thumbnail, not key, so two items sharing a
                // thumbnail are both marked.
                if (selected is DiyBackgroundItem && selected.thumbUrl == sectionItem.thumbUrl) {
                    it.hasSelect = true
                }
        }
    }
}

fun List<DiyResourceItem>.toDiyButtonEffectList(): List<ButtonEffectItem> {
    return this.filter { it.diyContent?.isUrlNullOrEmpty() == false }.map {sectionItem ->
        ButtonEffectItem().also {
            it.title = sectionItem.title ?: ""
            it.key = sectionItem.key ?: ""
            // The effect type comes from the content's type, not the item's own type field, and
            // defaults to 0.
            it.type = sectionItem.diyContent?.type ?: 0
            it.thumbUrl = sectionItem.thumbUrl
            it.resourceUrl = sectionItem.diyContent?.resourceURL ?: ""
            it.lock = sectionItem.lock ?: Lock(0)
        }
    }
}

fun List<DiyResourceItem>.toDiyButtonList(): List<DiyButtonItem> {
    // This has the same effect as the sound and effect filters: items whose content or URL is null
    // or empty are dropped.
    return this.filter { it.diyContent?.resourceURL.isNullOrEmpty().not() }.map {sectionItem ->
        DiyButtonItem(sectionItem.key ?: "", sectionItem.thumbUrl ?: "", sectionItem.diyContent?.resourceURL ?: "", sectionItem.lock ?: Lock(0)).also {
            it.title = sectionItem.title ?: ""
        }
    }
}
