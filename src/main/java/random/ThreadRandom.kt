/*
 * Serves PlatformRandom whatever Random its own ImplStorage returns on each call.
 */
package random

import java.util.Random

class ThreadRandom : PlatformRandom() {
    private val storage = ImplStorage()

    override fun getRandom(): Random = storage.get()
}
