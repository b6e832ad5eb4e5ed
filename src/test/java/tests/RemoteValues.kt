package tests

import remoteconfig.RemoteConfigHelper

/** The remote config answers with [values] (through the config stand-in's fetch), as the app's config is set. */
fun remoteValues(values: Map<String, String>) {
    qg.f_2.backend = qg.f_2.Backend { values }
    val fetch = qg.f_2.b().a()
    waitFor { fetch.isComplete }
    qg.f_2.backend = null
    RemoteConfigHelper.valueCache.clear()
}
