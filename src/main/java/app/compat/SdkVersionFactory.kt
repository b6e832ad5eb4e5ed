/*
 * Picks the random generator by platform API level. Levels below 34 get ThreadRandom. Level 34 and
 * above get PlatformRandom, and so does an unknown level, such as when the Build class cannot be
 * loaded at all.
 */
package app.compat

import platform.RandomFactory
import random.PlatformRandom
import random.Random2
import random.ThreadRandom

open class SdkVersionFactory : RandomFactory() {
    final override fun createFactory(): Random2 {
        val sdkVersion = BuildVersion.SDK_INT
        // A null level means the reflective read failed, so control falls through to
        // PlatformRandom.
        if (sdkVersion != null) {
            if (sdkVersion < 34) {
                return ThreadRandom()
            }
        }
        return PlatformRandom()
    }

    /**
     * Build.VERSION.SDK_INT read by reflection; null when it can't be read or isn't positive.
     */
    private object BuildVersion {
        val SDK_INT: Int? = run {
            try {
                val cls = Class.forName("android.os.Build\$VERSION")
                val sdkInt = cls.getField("SDK_INT")
                // as? turns a field of another type into null instead of throwing.
                sdkInt.get(null) as? Int
            } catch (e: Throwable) {
                null
            }
        }
            ?.run {
                if (this > 0) {
                    return@run this
                }
                null
            }
    }
}
