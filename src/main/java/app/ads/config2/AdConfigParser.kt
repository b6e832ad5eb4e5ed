/*
 * Converts an AdConfig into a list of AdCache entries in three passes that must run in order: ad
 * positions become AdSceneImpl scenes, then shares become DelegatingAd wrappers and chains become
 * ChainedAd groups. Both later passes look up entries already in the list by oid, so they only
 * resolve against earlier results. Invalid positions and chains are skipped and reported through
 * ValtaRaLog.
 */
package app.ads.config2

import ads.scene.AdCache
import ads.scene.AdSceneImpl
import ads.scene.ChainedAd
import ads.scene.DelegatingAd
import valtara.strategy.AlwaysLoadStrategy
import valtara.strategy.DelayedAdStrategy
import valtara.strategy.PriorityAdStrategy
import app.ads.model.AdFormat
import com.kk.valtara.config.AdConfig
import com.kk.valtara.config.AdUnit
import com.kk.valtara.config.BannerExtra

/**
 * Parse [AdConfig] to [AdCache], wrapper to load strategy
 */
fun AdConfig.parseSources(): List<AdCache> {
    // 0.check ad position empty
    if (adPositions.isNullOrEmpty()) {
        // This early return also skips the share and chain passes, so the result is empty even if
        // those maps are set.
        return emptyList()
    }

    //1. parse AdPosition to AdCache
    val list = mutableListOf<AdCache>()
    // loop oid
    for (adPosition in adPositions) {
        if (adPosition == null) continue
        val format = adPosition.format
        val bannerExtra = adPosition.bannerExtra
        // A missing style becomes 200 and is copied onto every unit of this position.
        val style = adPosition.style?.toInt() ?: 200
        // loop stage
        val units = adPosition.ads
            ?.mapNotNull {
                // loop AdUnit
                it?.mapNotNull {
                    it?.run {
                        // use global format if current unit's format is null
                        val uFormat = this.format ?: format
                        // An incomplete unit becomes null and mapNotNull drops it; a stage whose
                        // units are all dropped ends up empty and is removed by the filter below.
                        if (source.isNullOrBlank() || uFormat == null || priority == null || value.isNullOrBlank()) {
                            return@run null
                        }

                        AdUnit(
                            source,
                            uFormat,
                            priority,
                            value,
                            refill == 1,
                            style,
                            bannerExtra ?: BannerExtra(0, 0),
                            scenarioId.takeIf { !it.isNullOrBlank() } ?: ""
                        )
                    }
                }
            }
            // stage not empty
            ?.filter { it.isNotEmpty() }
        val load = adPosition.loadStrategy
        val delay = adPosition.timeout
        // Load strategy 2 only delays when the timeout is positive; for example, load 2 with
        // timeout 0 or null falls through to PriorityAdStrategy.
        val loadStrategy = when {
            load == 2 && delay != null && delay > 0 -> DelayedAdStrategy(delay)
            load == 1 -> AlwaysLoadStrategy
            else -> PriorityAdStrategy
        }
        // A position needs a non-blank oid and at least one surviving stage to become a scene.
        if (!adPosition.oid.isNullOrBlank() && !units.isNullOrEmpty() && units.all { it.isNotEmpty() }) {
            // sort unit by priority(DESC)
            val sortedUnits = units.map {
                // Each stage is sorted on its own, so stage order is kept and only the units
                // inside a stage are reordered.
                it.sortedWith(AdUnitPriorityComparator())
            }
            // The count is at least 1 (for example, 0 or -3 becomes 1), and the fullscreen flag
            // comes only from the format of the first unit of the first stage.
            list.add(
                AdSceneImpl(
                    adPosition.oid,
                    sortedUnits,
                    adPosition.refill == 1,
                    adPosition.count?.coerceAtLeast(1) ?: 1,
                    loadStrategy,
                    AdFormat.AdFormatNames.formatIds.contains(sortedUnits.first().first().format),
                    adPosition.scatterLoading == 1,
                )
            )
        } else {
            ValtaRaLog.log { "$adPosition config error, skipped" }
        }
    }

    // 2.parse AdShare to AdCache
    adShares?.forEach { (k, v) ->
        list.find {
            // The share value is matched against the oids built so far; if nothing matches, the
            // share is dropped without a log.
            it.oid == v
        }?.let {
            list.add(DelegatingAd(k, it, it.isFullscreen()))
        }
    }

    // 3.parse AdChain to AdCache
    adChains?.forEach { (k, v) ->
        val pool = ArrayList<AdCache>()
        v.forEach {
            // Chain entries whose oid is not yet in the list are dropped, and the order of the
            // rest is kept.
            val ad = list.find { p ->
                p.oid == it
            }
            if (ad != null) {
                pool.add(ad)
            }
        }
        // all available sources are fullscreen or embedded
        if (pool.isNotEmpty()) {
            // Each pool member is compared with the first one, so a single mismatch rejects the
            // whole chain.
            val isFullscreen = pool.first().isFullscreen()
            // the ad pool should ALL be fullscreen(or opposite) format
            if (pool.all { it.isFullscreen() == isFullscreen }) {
                // The chain stores only the oids of its members, not the AdCache objects.
                list.add(ChainedAd(k, pool.map { it.oid }, isFullscreen))
            } else {
                ValtaRaLog.log { "$k config error: $v should ALL be fullscreen（or opposite）format, skipped" }
            }
        } else {
            ValtaRaLog.log { "$k config error: $v not available, skipped" }
        }
    }

    return list
}
