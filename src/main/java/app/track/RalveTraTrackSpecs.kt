/*
 * Builds TrackSpecs for supertheme items and reports their detail page, quickset popup and detail
 * subpage events. Each track method first writes the page name from the given intent into the
 * spec, which changes the caller's spec. It then reports the spec under a fixed layout and item.
 * Only detail page unlock_click, show and apply also go to Singular, and only unlock_click and
 * show also go to AppsFlyer.
 */
package app.track

import analytics.singular.SingularReporter
import android.content.Intent
import app.analytics.AppsFlyerReporter
import com.bralerix.data.model.pack.RalveTraItem
import com.bralerix.plugin.track.TrackSpec

object RalveTraTrackSpecs {

    /**
     * Null title and key become empty strings. `open_type` is read from TrackDefaults when the
     * spec is built, so later changes to it do not reach this spec.
     */
    fun createRalveTraSpec(ralveTraItem: RalveTraItem): TrackSpec {
        return TrackSpec().also {
            it.putExtra("open_type", TrackDefaults.openType)
            it.type = "supertheme"
            it.title = ralveTraItem.title ?: ""
            it.key = ralveTraItem.key ?: ""
            it.unlockList = ralveTraItem.lock.getLockTypeName()
        }
    }

    /**
     * Same as createRalveTraSpec plus a subtype, passed through as a raw string.
     */
    fun createRalveTraSubtypeSpec(resType: String, ralveTraItem: RalveTraItem): TrackSpec {
        // The subtype is stored exactly as given, with no check against ResourceType keys.
        return TrackSpec().also {
            it.putExtra("open_type", TrackDefaults.openType)
            it.type = "supertheme"
            it.putExtra("subtype", resType)
            it.title = ralveTraItem.title ?: ""
            it.key = ralveTraItem.key ?: ""
            it.unlockList = ralveTraItem.lock.getLockTypeName()
        }
    }

    /**
     * Same as createRalveTraSubtypeSpec, with the subtype taken from the enum key.
     */
    fun createRalveTraResTypeSpec(resType: ResourceType, ralveTraItem: RalveTraItem): TrackSpec {
        // The subtype is the enum's key, so ResourceType.THEME_PACK gives "ralvetra", not the
        // constant's name.
        return TrackSpec().also {
            it.putExtra("open_type", TrackDefaults.openType)
            it.type = "supertheme"
            it.putExtra("subtype", resType.key)
            it.title = ralveTraItem.title ?: ""
            it.key = ralveTraItem.key ?: ""
            it.unlockList = ralveTraItem.lock.getLockTypeName()
        }
    }

    /**
     * The bundle is taken once and shared by Singular and AppsFlyer. The AppsFlyer event name
     * joins the layout and the item with an underscore.
     */
    fun trackDetailPageUnlockClick(pageIntent: Intent, spec: TrackSpec) {
        spec.setPageNameFromIntent(pageIntent)
        TrackReporter.report("rs_detail_page", "unlock_click", spec)
        val bundle = spec.toBundle()
        SingularReporter.sendLayoutItemEvent("rs_detail_page", "unlock_click", bundle)
        AppsFlyerReporter.reportEvent(
            "rs_detail_page_unlock_click",
            bundle
        )
    }

    /**
     * Goes only to TrackReporter, unlike unlock_click.
     */
    fun trackDetailPageUnlock(pageIntent: Intent, spec: TrackSpec) {
        spec.setPageNameFromIntent(pageIntent)
        TrackReporter.report("rs_detail_page", "unlock", spec)
    }

    /**
     * Goes only to TrackReporter. The Singular event for this flow is sent by
     * trackDetailPageApply.
     */
    fun trackDetailPageApplyClick(pageIntent: Intent, spec: TrackSpec) {
        spec.setPageNameFromIntent(pageIntent)
        TrackReporter.report("rs_detail_page", "apply_click", spec)
    }

    /**
     * Goes to TrackReporter and Singular but not to AppsFlyer.
     */
    fun trackDetailPageApply(pageIntent: Intent, spec: TrackSpec) {
        spec.setPageNameFromIntent(pageIntent)
        TrackReporter.report("rs_detail_page", "apply", spec)
        SingularReporter.sendLayoutItemEvent("rs_detail_page", "apply", spec.toBundle())
    }

    /**
     * Uses the same three reporters as unlock_click. AppsFlyer receives "rs_detail_page_show".
     */
    fun trackDetailPageShow(pageIntent: Intent, spec: TrackSpec) {
        spec.setPageNameFromIntent(pageIntent)
        TrackReporter.report("rs_detail_page", "show", spec)
        val bundle = spec.toBundle()
        SingularReporter.sendLayoutItemEvent("rs_detail_page", "show", bundle)
        AppsFlyerReporter.reportEvent("rs_detail_page_show", bundle)
    }

    /**
     * Quickset popup events go only to TrackReporter, under the layout "rs_quickset_popup".
     */
    fun trackQuicksetUnlockClick(pageIntent: Intent, spec: TrackSpec) {
        spec.setPageNameFromIntent(pageIntent)
        TrackReporter.report("rs_quickset_popup", "unlock_click", spec)
    }

    fun trackQuicksetUnlock(pageIntent: Intent, spec: TrackSpec) {
        spec.setPageNameFromIntent(pageIntent)
        TrackReporter.report("rs_quickset_popup", "unlock", spec)
    }

    fun trackQuicksetApplyClick(pageIntent: Intent, spec: TrackSpec) {
        spec.setPageNameFromIntent(pageIntent)
        TrackReporter.report("rs_quickset_popup", "apply_click", spec)
    }

    fun trackQuicksetApply(pageIntent: Intent, spec: TrackSpec) {
        spec.setPageNameFromIntent(pageIntent)
        TrackReporter.report("rs_quickset_popup", "apply", spec)
    }

    /**
     * Subpage events also go only to TrackReporter, under the layout "rs_detail_subpage".
     */
    fun trackSubpageUnlockClick(pageIntent: Intent, spec: TrackSpec) {
        spec.setPageNameFromIntent(pageIntent)
        TrackReporter.report("rs_detail_subpage", "unlock_click", spec)
    }

    fun trackSubpageUnlock(pageIntent: Intent, spec: TrackSpec) {
        spec.setPageNameFromIntent(pageIntent)
        TrackReporter.report("rs_detail_subpage", "unlock", spec)
    }

    fun trackSubpageApplyClick(pageIntent: Intent, spec: TrackSpec) {
        spec.setPageNameFromIntent(pageIntent)
        TrackReporter.report("rs_detail_subpage", "apply_click", spec)
    }

    /**
     * Last of the subpage group, which has the same four items as the quickset group.
     */
    fun trackSubpageApply(pageIntent: Intent, spec: TrackSpec) {
        spec.setPageNameFromIntent(pageIntent)
        TrackReporter.report("rs_detail_subpage", "apply", spec)
    }
}
