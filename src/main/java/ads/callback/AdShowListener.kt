/*
 * Callback contract that reports a named ad event with optional ad info.
 */
package ads.callback

import com.anythink.core.api.ATAdInfo

interface AdShowListener {
    fun onAdEvent(event: String, info: ATAdInfo?)
}
