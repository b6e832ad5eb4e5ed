/*
 * Decides per ad object id whether a show may go ahead, using three checks: enough earlier scene
 * triggers (offset), shows below a cap (limit), and a 1 to 100 roll against a percentage (prob).
 * The companion keeps three maps keyed by oid, holding rules, running counts and cached gate
 * instances. applyConfig rebuilds them from an AdConfig, and shared and chained ids take the rules
 * of their target position. onShowChance asks the gate, then updates the counts.
 */
package ad.restrict

import app.ads.config2.ValtaRaLog
import com.kk.valtara.config.AdConfig
import com.kk.valtara.config.AdPosition

internal class AdRestrictor(
    val oid: String,
    val config: RestrictConfig,
    val record: RestrictRecord,
) {
    /**
     * Rolled once per instance, so every allow() on the same gate gives the same prob result until
     * register replaces it; prob 100 always passes and prob 0 never does.
     */
    val prob = (1..100).random()
    val pass = prob <= config.prob

    fun allow(): Boolean {
        // onShowChance raises sceneCount after this check, so with offset 3 the chances at counts
        // 0, 1 and 2 are blocked and the fourth proceeds.
        if (record.sceneCount < config.offset) {
            ValtaRaLog.w { "restrict block($oid): block by offset, hit count=$record, config offset=${config.offset}" }
            return false
        }
        // A limit of 0 means no cap.
        if (config.limit > 0 && record.hitCount >= config.limit) {
            ValtaRaLog.w { "restrict block($oid): block by limit, hit count=$record, config limit=${config.limit}" }
            return false
        }
        if (pass) {
            ValtaRaLog.i { "restrict pass($oid): prob=$prob, record=$record, config=$config" }
        } else {
            ValtaRaLog.w { "restrict block($oid): block by prob, prob=$prob, config prob=${config.prob}" }
        }
        return pass
    }

    /**
     * Configure restriction support for an ad object.
     */
    companion object RestrictRegistry {
        fun forOid(oid: String): AdRestrictor {
            return instances.getOrPut(oid) {
                // An unregistered oid gets default rules and a record kept only in this instance,
                // not in records.
                val config = configs[oid] ?: RestrictConfig()
                val record = records[oid] ?: RestrictRecord()
                AdRestrictor(oid, config = config, record = record)
            }
        }

        /**
         * Counts one chance to show the ad of [oid] (a scene trigger); [hit] tells whether an ad was
         * there to show. A hit the gate lets through is a show, and counts toward the limit.
         */
        fun onShowChance(oid: String, hit: Boolean) {
            val gate = forOid(oid)
            // The gate is only asked when an ad is there to show.
            val shown = hit && gate.allow()
            gate.record.sceneCount++
            if (shown) gate.record.hitCount++
            ValtaRaLog.i(SceneTriggerMessage(gate, hit))
        }

        fun applyConfig(config: AdConfig?) {
            if (config == null) {
                return
            }

            // 拦截配置，默认是不拦截
            configs.clear()
            instances.clear()
            config.adPositions?.filterNotNull()?.forEach {
                RestrictRegistry.register(it.oid ?: "", it)
            }
            config.adShares?.forEach { setting ->
                val target = config.adPositions?.filterNotNull()?.firstOrNull { it.oid == setting.value }
                RestrictRegistry.register(setting.key, target)
            }
            config.adChains?.forEach { setting ->
                val target = setting.value.firstOrNull()
                val targetPosition = config.adPositions?.filterNotNull()?.firstOrNull { it.oid == target }
                RestrictRegistry.register(setting.key, targetPosition)
            }
        }

        fun register(oid: String, position: AdPosition?) {
            // A null position, as for an unmatched share or chain target, gives offset 0, prob 100
            // and limit 0.
            val config = RestrictConfig(position?.offset ?: 0, position?.prob ?: 100, position?.limit ?: 0)
            if (configs[oid] != config) {
                configs[oid] = config
                records[oid] = RestrictRecord()
            }
            val record = records.getOrPut(oid) { RestrictRecord() }
            instances[oid] = AdRestrictor(oid, config, record)
        }

        private val instances = linkedMapOf<String, AdRestrictor>()
        private val configs = linkedMapOf<String, RestrictConfig>()
        private val records = linkedMapOf<String, RestrictRecord>()
    }
}
