package remoteconfig

import qg.k_2

/** Remote config settings: fetch interval of one day, in seconds. */
internal val remoteConfigSettingsInit: k_2.a_2.() -> Unit = {
    a = 86400L
}
