/*
 * Adapts one owner to five callbacks: a banner impression, a completer stored on a session holder,
 * an ad paid-event report, a cleanup step run on an event store's database, and a fragment result
 * forwarded to a two-argument function. An instance works only through the interface its owner
 * fits.
 */
package app.dispatch2

import ad.adapter.AdMobHelper
import app.admob.AdmobAdView
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.view.View
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.fragment.app.FragmentResultListener
import capture.SessionHolder
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.vungle.ads.VungleBannerView
import com.vungle.ads.internal.ImpressionTracker
import events.EventStore

/**
 * Each override casts owner to the type its interface needs. (Deleting a Britenix profile, a work
 * step, is app.callbacks3.MultiCallbackAdapter's kind 1.)
 */
class MultiCallbackAdapter(val owner: Any) : CallbackToFutureAdapter.Resolver<Any?>, FragmentResultListener, EventStore.Function<Any?, Any?>,
    OnPaidEventListener, ImpressionTracker.ImpressionListener {
    override fun onImpression(view: View) { VungleBannerView.a(owner as VungleBannerView, view) }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        (owner as SessionHolder).resultCompleter = completer
        return "waitFor3AResult"
    }

    override fun onPaidEvent(value: AdValue) {
        val holder = owner as AdmobAdView
        val delegateOid = holder.delegateOid
        // delegateOid wins whenever it is set. holder.oid is only the fallback.
        val oid = delegateOid ?: holder.oid
        val adUnitId = holder.adView.adUnitId
        val responseInfo = holder.adView.responseInfo
        // When responseInfo is null, a null class name is passed to removeMediationPrefix.
        AdMobHelper.reportPaidEvent(oid, value, 6, adUnitId, AdMobHelper.removeMediationPrefix(responseInfo?.mediationAdapterClassName))
    }

    override fun apply(o: Any?): Any? {
        val store = owner as EventStore
        val database = o as SQLiteDatabase
        // Dropped-event rows are deleted before the upload time is stamped. Both statements run on
        // the database passed in, and null is returned as the function's result.
        val compileStatement = database.compileStatement("DELETE FROM log_event_dropped")
        compileStatement.execute()
        // The value from store.clock.now() is concatenated directly into the UPDATE text.
        database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.now()).execute()
        return null
    }

    override fun onFragmentResult(s: String, bundle: Bundle) {
        @Suppress("UNCHECKED_CAST")
        val callback = owner as Function2<String, Bundle, Any?>
        // The request key and bundle are passed through unchanged.
        callback.invoke(s, bundle)
    }
}
