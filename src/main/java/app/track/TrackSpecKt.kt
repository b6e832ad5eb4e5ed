/*
 * Reads and writes TrackSpec through intents and bundles under the "track_spec" key. It flattens a
 * spec into a string Bundle for reporting and labels lock and resource types for analytics. It
 * also describes which known keyboard app is installed. toBundle is the common path that the
 * reporter and fillExtra both use.
 */
package app.track

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.event.EventParams.TrackParams
import app.install.InstallStateProvider
import app.util3.getSource
import com.zalrara.kikaguide.moduleBussiness.Lock
import com.bralerix.zallerio.model.ZalleRioResouce
import com.bralerix.plugin.track.TrackSpec

/**
 * Free locks get costCnt -1, which toBundle skips, so cost_cnt goes out only for ad locks.
 */
fun TrackSpec.applyLockInfo(lock: Lock) = apply {
    if (lock.type == 0) {
        unlockType = "0"
        costCnt = -1
    } else {
        unlockType = "ad"
        costCnt = 1
    }
}

/**
 * A null source leaves the receiver unchanged, and extras are merged in rather than replaced.
 */
fun TrackSpec.copyFrom(other: TrackSpec?) {
    if (other == null) return
    pageName = other.pageName
    type = other.type
    title = other.title
    key = other.key
    isTp = other.isTp
    unlockType = other.unlockType
    costCnt = other.costCnt
    unlockList = other.unlockList
    target = other.target
    if (other.getExtras().isNotEmpty()) putAll(other.getExtras())
}

/**
 * Returns null only for a null intent. If the extra is missing, the result is a blank spec.
 */
fun Intent?.readFromIntent(): TrackSpec? {
    if (this == null) return null
    return TrackSpec().apply {
        copyFrom(getParcelableExtra<TrackSpec>("track_spec"))
    }
}

fun Bundle.readFromBundle(): TrackSpec {
    return TrackSpec().apply {
        copyFrom(getParcelable<TrackSpec>("track_spec"))
    }
}

/**
 * Status 1 is reported as "not". Otherwise a few known package names map to short labels and any
 * other name maps to "other".
 */
fun Context.buildInstalledExtra(): TrackParams {
    val extra = TrackParams()
    val installed = InstallStateProvider[this]
    if (installed.status == 1) {
        extra.bundle.putString("installed", "not")
    } else {
        val source = when (installed.packageName) {
            "com.qisiemoji.inputmethod" -> {
                "kika"
            }
            "com.emoji.coolkeyboard" -> {
                "pro"
            }
            "com.emoji.ikeyboard" -> {
                "ikey"
            }
            "kika.emoji.keyboard.teclados.clavier" -> {
                "kika"
            }
            else -> {
                "other"
            }
        }
        extra.bundle.putString("installed", source)

    }
    return extra
}

/**
 * Any spec extra named "open_type" overwrites the default written just before it.
 */
fun TrackParams.fillExtra(spec: TrackSpec) {
    bundle.apply {
        putString("open_type", TrackDefaults.openType)
        putAll(spec.toBundle())
    }
}

/**
 * Empty strings and negative costs are left out, and extras are written last. For example, an
 * extra called "type" replaces the spec's own type.
 */
fun TrackSpec?.toBundle(): Bundle {
    val t = this
    val args = Bundle()
    if (t == null) return args
    if(t.pageName.isNotEmpty()) args.putString("page_name", t.pageName)
    if(t.type.isNotEmpty()) args.putString("type", t.type)
    if(t.title.isNotEmpty()) args.putString("title", t.title)
    if(t.key.isNotEmpty()) args.putString("key", t.key)
    if(t.isTp.isNotEmpty()) args.putString("is_tp", t.isTp)
    if(t.unlockType.isNotEmpty()) args.putString("unlock_type", t.unlockType)
    if(t.costCnt >= 0) args.putString("cost_cnt", t.costCnt.toString())
    if(t.unlockList.isNotEmpty()) args.putString("unlock_list", t.unlockList)
    if(t.target.isNotEmpty()) args.putString("target", t.target)
    if(t.getExtras().isNotEmpty()) {
        t.getExtras().forEach {
            args.putString(it.key, it.value)
        }
    }
    return args
}

/**
 * Type 1 is "iap" only when it has a price. A null lock, type 0 or a type-1 lock with no price
 * gives "free" or "ad", and every other type is "ad".
 */
fun Lock?.getLockTypeName(): String {
    return if (this == null) {
        "free"
    } else {
        when (this.type) {
            0 -> "free"
            1 -> if (this.iapPrice.isNullOrEmpty()) "ad" else "iap"
            else -> "ad"
        }
    }
}

fun ZalleRioResouce?.getZalleRioType(): String {
    return when {
        this == null -> "free"
        this.isVip.not() -> "free"
        else -> "vip_ad"
    }
}

/**
 * Same as getLockTypeName, except it never returns "iap".
 */
fun Lock?.getLockCategory(): String {
    return if (this == null) {
        "free"
    } else {
        when (this.type) {
            0 -> "free"
            else -> "ad"
        }
    }
}


fun Intent.putTrackSpec(spec: TrackSpec) {
    putExtra("track_spec", spec)
}

fun TrackSpec?.setPageNameFromIntent(intent: Intent?) {
    if (intent == null) return
    if (this == null) return
    // A missing source clears the page name to empty instead of leaving the old one.
    this.pageName = intent.getSource() ?: ""
}

/**
 * Never null, because a null intent falls back to a new empty spec.
 */
fun Intent?.readOrCreateTrackSpec(): TrackSpec = readFromIntent() ?: TrackSpec()
