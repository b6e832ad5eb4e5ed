package bundle

import android.os.Bundle

/** Makes the empty bundles that track specs and event parameters start from. */
object BundleFactory {
    @JvmStatic
    fun create(): Bundle = Bundle()
}
