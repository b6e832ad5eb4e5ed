/*
 * Renders a loaded native ad into a caller-supplied container and later releases it. show3 picks a
 * layout factory by the unit's style and attaches an event listener that only logs, plus a revenue
 * listener. An express ad then draws itself into the native view, while any other ad has its
 * assets bound into a freshly created layout before it is prepared. A missing ad or an exception
 * during rendering leaves the container empty and hidden.
 */
package app.nativead.shower

import android.util.Log
import android.view.View
import android.view.ViewGroup
import app.ads.base.BaseBannerAd
import app.ads.config2.ValtaRaLog.TAG
import app.ads.config2.ValtaRaLog.debugEnabled
import app.listener.ResultAdapter
import app.topon.TopOnConfig
import com.anythink.core.api.ATAdInfo
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativeEventListener
import com.anythink.nativead.api.ATNativePrepareExInfo
import com.anythink.nativead.api.ATNativeView
import com.anythink.nativead.api.NativeAd
import com.kk.valtara.config.AdUnit

internal class TopOnNativeAdShower(
    private val nativeAd: NativeAd?,
    oid: String,
    adUnit: AdUnit,
) : BaseBannerAd(oid, adUnit) {

    /**
     * Only logs SDK events when debug logging is on and changes no state.
     */
    private class NativeEventListener(private val oid: String) : ATNativeEventListener {

        override fun onAdImpressed(view: ATNativeAdView?, info: ATAdInfo?) {
            if (debugEnabled) {
                Log.i(TAG, "$oid, TopOnNativeAd: onAdImpressed() info = $info")
            }
        }

        override fun onAdClicked(view: ATNativeAdView?, info: ATAdInfo?) {
            if (debugEnabled) {
                Log.i(TAG, "$oid, TopOnNativeAd: onAdClicked() info = $info")
            }
        }

        override fun onAdVideoStart(view: ATNativeAdView?) {
            if (debugEnabled) {
                Log.i(TAG, buildString { append("${oid}, TopOnNativeAd: onAdVideoStart() ") })
            }
        }

        override fun onAdVideoEnd(view: ATNativeAdView?) {
            if (debugEnabled) {
                Log.i(TAG, buildString { append("${oid}, TopOnNativeAd: onAdVideoEnd()") })
            }
        }

        override fun onAdVideoProgress(view: ATNativeAdView?, status: Int) {
            if (debugEnabled) {
                Log.i(TAG, "$oid, TopOnNativeAd: onAdVideoProgress() status = $status")
            }
        }
    }

    private val eventListener = NativeEventListener(oid)

    internal var delegateOid: String? = null

    override fun setDelegateOid(delegateOid: String) {
        this.delegateOid = delegateOid
    }

    override fun releaseView() {
        nativeAd?.destory()
    }

    override fun show3(parent: ViewGroup) {
        // With no binding factory for the unit's style, nothing is shown and the container is left
        // untouched.
        val factory = TopOnConfig.getOptionsByFormat(adUnit.style) ?: return

        nativeAd?.setNativeEventListener(eventListener)
        nativeAd?.setAdRevenueListener(ResultAdapter(this))

        val placementId = adUnit.value
        val scenarioId = adUnit.scenarioId

        if (debugEnabled) {
            Log.i(
                TAG,
                "$oid, TopOnNativeAd: show() placementId: $placementId , scenarioId: $scenarioId",
            )
        }

        val binding = factory.createBinding(parent)

        // The layout was already created above, but without an ad it is not used, and the
        // container is emptied and hidden.
        if (nativeAd == null) {
            if (debugEnabled) {
                Log.e(TAG, "TopOnNativeAdShower ad is null")
            }

            // clear layout data in ui
            parent.removeAllViews()
            parent.visibility = View.GONE
            return
        }

        val nativeView: ATNativeView = binding.getNativeView()

        val exInfo = ATNativePrepareExInfo()

        try {
            // Express ads draw their own content into the native view, so no custom content view
            // is passed. Other ads get their assets bound into the layout first.
            if (nativeAd.isNativeExpress) {
                nativeAd.renderAdContainer(nativeView, null)
            } else {
                parent.removeAllViews()

                val root = binding.getRoot()
                // Android refuses to add a view that already has a parent, so a reused root is
                // detached from its old container before it is added.
                val currentParent = root.parent
                if (currentParent is ViewGroup) {
                    currentParent.removeView(root)
                }

                parent.addView(binding.getRoot())

                NativeAdBinder.bindView(nativeAd, binding, exInfo)
                // The same exInfo instance passed to bindView is later handed to prepare.
                nativeAd.renderAdContainer(nativeView, binding.getAdContent())
            }

            // Runs for both express and non-express ads once rendering has finished.
            nativeAd.prepare(nativeView, exInfo)

            // Visibility is restored at every level because the failure paths set the container to
            // GONE, and a reused container may still be hidden.
            binding.getAdContent().visibility = View.VISIBLE
            nativeView.visibility = View.VISIBLE
            binding.getRoot().visibility = View.VISIBLE
            parent.visibility = View.VISIBLE

            if (debugEnabled) {
                Log.i(TAG, "TopOnNativeAdShower render successful")
            }
        } catch (e: Exception) {
            // Rendering errors are caught here, so the caller gets no signal beyond the hidden
            // container.
            e.printStackTrace()
            if (debugEnabled) {
                Log.e(TAG, RenderFailedMessage(e)())
            }

            // clear layout data in ui
            parent.removeAllViews()
            parent.visibility = View.GONE
        }
    }
}
