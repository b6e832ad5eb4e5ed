/*
 * Drives the Google UMP consent flow for an activity that implements ConsentHost and keeps the
 * outcome in shared flags. requestConsent resets state, asks UMP for a consent info update and
 * registers a success and a failure listener created for that request. The success listener may
 * load and show the consent form, and the form's dismiss listener records the final result.
 * Several paths end in showPrivacyOptionsIfNeeded, which tells the host whether a privacy options
 * entry is required. canRequestAds, adsBlocked, formShowing and privacyPromptShown are shared by
 * all these callbacks, and the listeners hold only weak references to the activity and consent
 * info.
 */
package gdpr.consent

import android.app.Activity
import android.preference.PreferenceManager
import android.util.Log
import config.AppConfig
import appcontext.AppContextHolder
import app.tracker.ActivityTracker
import app.util2.GlobalFlags
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import privacy.ConsentStorage

/**
 * 谷歌 GDPR 隐私
 */
object ConsentManager {

    /**
     * Last value read from canRequestAds(); lets INIT_NO_DIALOG skip a new request once ads are
     * allowed.
     */
    private var canRequestAds: Boolean = false
    /**
     * Set when INIT_GPDR decides to show the form, cleared when any form is dismissed.
     */
    private var formShowing: Boolean = false
    /**
     * Limits the host callback to once per request, except for PRIVACY_SETTINGS, which passes
     * every time.
     */
    private var privacyPromptShown: Boolean = false

    /**
     * Set when the check right after requesting finds ads not allowed; success callbacks clear it
     * after telling the host.
     */
    var adsBlocked: Boolean = false

    fun isAdsBlocked(): Boolean = adsBlocked

    fun isFormShowing(): Boolean = formShowing

    private fun showPrivacyOptionsIfNeeded(
        activity: Activity,
        consentInformation: ConsentInformation?,
        requestType: Int
    ) {
        // Example: INIT_GPDR with privacyPromptShown false tells the host true; a second call in
        // the same request is skipped.
        if (requestType == RequestType.PRIVACY_SETTINGS || !privacyPromptShown) {
            if (activity.isFinishing || activity.isDestroyed) return
            // 隐私设置类型只在 UMP 要求时才需要展示隐私选项入口
            val isRequiredPrivacy = requestType != RequestType.PRIVACY_SETTINGS ||
                    (consentInformation?.privacyOptionsRequirementStatus == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED)
            // Set only once the activity is known to be alive, just before the host is told.
            privacyPromptShown = true
            (activity as? ConsentHost)?.setPrivacyOptionsRequired(isRequiredPrivacy)
        }
    }

    /**
     * INIT_NO_DIALOG returns early when ads were already allowed, INIT_GPDR adds a wait-time check
     * before the form, and PRIVACY_SETTINGS always reaches the host callback.
     */
    object RequestType {
        const val INIT_GPDR = 1

        const val INIT_NO_DIALOG = 2

        const val PRIVACY_SETTINGS = 3
    }

    /**
     * Implemented by the activity passed in; getWaitTime decides whether INIT_GPDR still shows the
     * form, and setPrivacyOptionsRequired receives the outcome.
     */
    interface ConsentHost {
        fun getWaitTime(): Int

        fun setPrivacyOptionsRequired(required: Boolean)
    }

    /**
     * 可控制此接口，来自由决定是否触发 GDPR 权限申请
     */
    fun requestConsent(consentListener: ConsentHost, requestType: Int) {
        // Hosts that are not an Activity are ignored, since the UMP calls need one.
        val activity = consentListener as? Activity ?: return

        // 默认关闭
        privacyPromptShown = false

        // With ads already allowed, the host is told right away and no consent info is requested.
        if (requestType == RequestType.INIT_NO_DIALOG && canRequestAds) {
            showPrivacyOptionsIfNeeded(activity, null, requestType)
            return
        }

        adsBlocked = false
        formShowing = false
        privacyPromptShown = false

        val params = ConsentRequestParameters.Builder()
            .setTagForUnderAgeOfConsent(false)
            .build()
        val consentInformation = UserMessagingPlatform.getConsentInformation(activity)
        consentInformation.requestConsentInfoUpdate(
            activity,
            params,
            ConsentUpdateSuccessListener(activity, consentInformation, requestType),
            ConsentUpdateFailureListener(activity, consentInformation, requestType)
        )

        // Read right after issuing the asynchronous request, so it reflects consent stored before
        // this update.
        canRequestAds = consentInformation.canRequestAds()

        if (canRequestAds) {
            if (requestType == RequestType.PRIVACY_SETTINGS) {
                showPrivacyOptionsIfNeeded(activity, consentInformation, requestType)
            }
        } else {
            // Ads stay marked blocked until a callback finds them allowed.
            adsBlocked = true
        }
        if (GlobalFlags.enabled) {
            Log.d("GDPR", "step 0 -> -> canRequest: $canRequestAds")
        }
    }

    /**
     * 一个请求一次
     */
    class ConsentUpdateSuccessListener(
        activity: Activity,
        consentInformation: ConsentInformation,
        private val requestType: Int
    ) : ConsentInformation.OnConsentInfoUpdateSuccessListener {

        /**
         * Weak references let a finished activity be collected before UMP answers; the callback
         * then does nothing.
         */
        var informationRef: java.lang.ref.WeakReference<ConsentInformation> =
            java.lang.ref.WeakReference(consentInformation)
        var activityRef: java.lang.ref.WeakReference<Activity> =
            java.lang.ref.WeakReference(activity)

        override fun onConsentInfoUpdateSuccess() {
            val activity: Activity = activityRef.get() ?: return
            val consentInformation: ConsentInformation =
                informationRef.get() ?: return
            if (activity.isFinishing || activity.isDestroyed) return

            canRequestAds = consentInformation.canRequestAds()

            if (GlobalFlags.enabled) {
                Log.d("GDPR", "step 1 success canRequest: $canRequestAds")
            }
            if (canRequestAds) {
                // The host is told only if the earlier check had blocked ads or for
                // PRIVACY_SETTINGS; otherwise nothing happens here.
                if (adsBlocked || requestType == RequestType.PRIVACY_SETTINGS) {
                    showPrivacyOptionsIfNeeded(activity, consentInformation, requestType)
                    adsBlocked = false
                }
            } else {
                // A missing isAgree counts as false; it then sets can_show_privacy to false, and
                // its negation becomes the dismiss listener's showsPrivacyOptions.
                val isAgree =
                    PreferenceManager.getDefaultSharedPreferences(activity)
                        .getBoolean("isAgree", false)
                if (!isAgree) {
                    if (GlobalFlags.enabled) {
                        Log.d("GDPR", "step 1 no show privacy")
                    }
                    PreferenceManager.getDefaultSharedPreferences(AppContextHolder.getInstance().getContext())
                        .edit()
                        .putBoolean("can_show_privacy", false)
                        .apply()
                }
                if (requestType == RequestType.INIT_GPDR) {
                    // A non-ConsentHost activity gives 0 and takes the form path. Example: wait
                    // 100 exceeds 80, so it returns without the form and tells the host only if
                    // ads were blocked; wait 50 shows the form.
                    val waitConfig = (activity as? ConsentHost)?.getWaitTime() ?: 0
                    if (waitConfig > 80) {
                        if (GlobalFlags.enabled) {
                            Log.d("GDPR", "step 1 GDPR wait out time")
                        }
                        if (adsBlocked) {
                            showPrivacyOptionsIfNeeded(activity, consentInformation, requestType)
                            adsBlocked = false
                        }
                        return
                    } else {
                        if (GlobalFlags.enabled) {
                            Log.d("GDPR", "step 1 GDPR load and show form")
                        }
                        adsBlocked = false
                        formShowing = true
                    }
                }
                // Reached for any request type when ads are not allowed, unless INIT_GPDR returned
                // above; UMP shows the form only if required.
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                    activity,
                    ConsentFormDismissListener(
                        activity,
                        consentInformation,
                        !isAgree,
                        requestType
                    )
                )
            }
        }
    }

    /**
     * 一个请求一次
     */
    class ConsentUpdateFailureListener(
        activity: Activity,
        consentInformation: ConsentInformation,
        private val requestType: Int
    ) : ConsentInformation.OnConsentInfoUpdateFailureListener {
        var informationRef: java.lang.ref.WeakReference<ConsentInformation> =
            java.lang.ref.WeakReference(consentInformation)
        var activityRef: java.lang.ref.WeakReference<Activity> =
            java.lang.ref.WeakReference(activity)

        override fun onConsentInfoUpdateFailure(requestConsentError: FormError) {
            val activity: Activity = activityRef.get() ?: return
            val consentInformation = informationRef.get()
            if (consentInformation == null || activity.isFinishing || activity.isDestroyed) return

            if (GlobalFlags.enabled) {
                Log.e(
                    "GDPR", String.format(
                        "step 2 fail info %s: %s",
                        requestConsentError.errorCode,
                        requestConsentError.message
                    )
                )
            }

            // On failure, non-settings requests still tell the host, and adsBlocked is cleared for
            // every type.
            if (requestType != RequestType.PRIVACY_SETTINGS) {
                showPrivacyOptionsIfNeeded(activity, consentInformation, requestType)
            }
            adsBlocked = false
        }
    }

    /**
     * 一个请求一次
     */
    class ConsentFormDismissListener(
        activity: Activity,
        consentInformation: ConsentInformation,
        private val showsPrivacyOptions: Boolean,
        private val requestType: Int
    ) : ConsentForm.OnConsentFormDismissedListener {
        var informationRef: java.lang.ref.WeakReference<ConsentInformation> =
            java.lang.ref.WeakReference(consentInformation)
        var activityRef: java.lang.ref.WeakReference<Activity> =
            java.lang.ref.WeakReference(activity)

        override fun onConsentFormDismissed(error: FormError?) {
            // Cleared before the reference checks, so the flag resets even if the activity is
            // gone.
            formShowing = false
            val activity: Activity = activityRef.get() ?: return
            val consentInformation: ConsentInformation =
                informationRef.get() ?: return
            if (activity.isFinishing || activity.isDestroyed) return

            canRequestAds = consentInformation.canRequestAds()
            if (GlobalFlags.enabled) {
                Log.d(
                    "GDPR", String.format(
                        "step 2 info-> %s: %s , canRequest: $canRequestAds",
                        error?.errorCode,
                        error?.message
                    )
                )
            }
            // The result reaches AppConfig only when isAgree was false; a grant also persists
            // consent and resets ActivityTracker.
            if (showsPrivacyOptions) {
                AppConfig.canRequestAds = canRequestAds
                if (AppConfig.canRequestAds) {
                    ConsentStorage.persist(AppContextHolder.getInstance().getContext())
                    ActivityTracker.reset()
                }
            }

            // Runs whether or not the dismissal carried an error, which is only logged.
            showPrivacyOptionsIfNeeded(activity, consentInformation, requestType)
        }
    }
}
