/*
 * Handles a tap on a push message by choosing a destination from the message's open_type. Type 1
 * builds a store details link that carries UTM referrer data. It tries the store app first, then
 * any handler, and shows a toast if both fail. Type 2 opens the message's web URL either inside
 * another app or through RateAppHelper. After the branch, the click is reported as a push click
 * event with the message id and title.
 */
package app.push

import app.tracker.ActivityTracker
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Toast
import app.log.AppState
import com.bralerix.ui.push.PushActivity
import com.smartcross.app.model.PushMsgContentSmartCrossList
import app.install.InstallState
import app.install.InstallStateProvider
import app.event.EventParams.TrackParams
import app.ui.util.RateAppHelper
import java.util.regex.Pattern

class PushClickListener(
    @JvmField val activity: PushActivity,
    @JvmField val message: PushMsgContentSmartCrossList
) : View.OnClickListener {

    override fun onClick(v: View) {
        // A null state or status 1 forces the fixed referrer. Otherwise the message's own referrer
        // is used, or CrossPush when that is null or blank.
        val state: InstallState? = InstallStateProvider[activity.applicationContext]
        var ref: String?
        if (state == null || state.status == 1) {
            ref = "keyboard_not_install_push"
        } else {
            ref = if (message.referrer.isNullOrBlank()) "CrossPush" else message.referrer
        }

        // The intents started from this application context each carry FLAG_ACTIVITY_NEW_TASK.
        val context: Context = v.context.applicationContext
        when (message.open_type) {
            1 -> {
                AppState.log(Log.INFO, null, "OPEN_TYPE_MARKET")
                val packagename = message.pkgname
                val referrer = ref ?: message.referrer
                val goMarket = Intent()
                // A null or empty pkgname keeps this default package id.
                var targetPackage: String? = "com.emoji.ikeyboard"
                if (!TextUtils.isEmpty(packagename)) {
                    targetPackage = packagename
                }

                val utmSource = if (TextUtils.isEmpty(referrer)) "smartcross" else referrer
                var content_id = ""
                if (TextUtils.isEmpty(content_id)) {
                    content_id = "smartcross"
                }

                // Example: with pkgname empty and referrer CrossPush, the link is details?id= plus
                // the default id, then
                // &referrer=utm_source%3DCrossPush%26utm_medium%3Dcpc%26utm_term%3Dsmartcross. The
                // referrer value stays percent-encoded so its & and = are not read as top-level
                // query separators.
                val sb = StringBuffer("")
                sb.append("https://play.google.com/store/apps/details?id=")
                sb.append(targetPackage)
                sb.append("&")
                sb.append("referrer=utm_source%3D")
                sb.append(utmSource)
                sb.append("%26")
                sb.append("utm_medium%3Dcpc%26")
                sb.append("utm_term%3D")
                sb.append(content_id)
                AppState.log(Log.INFO, null, sb.toString())
                val uri = Uri.parse(sb.toString())

                try {
                    goMarket.setAction(Intent.ACTION_VIEW)
                    goMarket.setData(uri)
                    // Pinning the package makes startActivity throw if that app is missing or
                    // cannot take the link, which leads to the fallback below.
                    goMarket.setPackage("com.android.vending")
                    goMarket.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(goMarket)
                } catch (e: Exception) {
                    e.printStackTrace()

                    // Play Store app unavailable: let any browser handle the store link
                    try {
                        goMarket.setData(uri)
                        goMarket.addCategory(Intent.CATEGORY_DEFAULT)
                        goMarket.addCategory(Intent.CATEGORY_BROWSABLE)
                        // setFlags replaces the earlier flags, and adding CLEAR_TASK clears any
                        // existing task of the chosen handler before it starts.
                        goMarket.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        goMarket.setPackage(null)
                        context.startActivity(goMarket)
                    } catch (e1: Exception) {
                        // Reached only when both launch attempts throw.
                        Toast.makeText(context, "No Market", Toast.LENGTH_SHORT).show()
                    }
                }
            }
            2 -> {
                AppState.debug(message.h5_url)
                // Links flagged with jump=1 open inside the keyboard app; others go to the browser
                val matcher = Pattern.compile("\\& *jump *= *1").matcher(message.h5_url)
                if (matcher.find()) {
                    // replace removes every occurrence of the matched text, so page?a=b&jump = 1
                    // becomes page?a=b.
                    val url = message.h5_url.replace(matcher.group(), "")
                    // The cleaned URL is sent with fixed source and title extras to an explicit
                    // action in the target package. If that launch throws, the same URL goes to
                    // RateAppHelper.openUrl.
                    val intent = Intent("com.bralerix.launch.webpage.from.external")
                    intent.putExtra("key_source", "theme")
                    intent.putExtra("page_title", "activity")
                    intent.putExtra("page_url", url)
                    intent.setPackage("com.qisiemoji.inputmethod")
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    AppState.debug("com.qisiemoji.inputmethod")

                    try {
                        context.startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        RateAppHelper.openUrl(context, url)
                    }
                } else {
                    RateAppHelper.openUrl(context, message.h5_url)
                }
            }
            else -> Toast.makeText(context, "OPEN_TYPE_DEFAULT", Toast.LENGTH_LONG).show()
        }

        // Runs after whichever branch ran, including caught launch failures and the default toast.
        // The scenario is always keyboard_install.
        val param = TrackParams()
        param.put("push_id", message.smart_cross_id.toString())
        param.put("app", message.title)
        param.put("scenario", "keyboard_install")
        ActivityTracker.reportEvent(context, "push", "click", "tech", param)
    }
}
