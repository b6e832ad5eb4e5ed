package com.bralerix.ad.config.model

import app.ad.PrefStore
import java.util.UUID

object DUID {

    // Reads the stored id on every access and stores a new one when none exists yet.
    var deviceId: String = ""
        get() {
            field = PrefStore.getString(KEY_DEVICE_ID, "").orEmpty()
            if (field.isEmpty()) {
                // Assigning through the setter also updates the backing field, so the return below
                // yields the new 32-character id without dashes.
                deviceId = UUID.randomUUID().toString().replace("-", "")
            }
            return field
        }
        set(value) {
            field = value
            PrefStore.putString(KEY_DEVICE_ID, value)
        }

    private const val KEY_DEVICE_ID = "duid"

}
