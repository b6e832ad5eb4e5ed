/*
 * Shows a titled web page in a WebView and reports a reward result back to the caller through
 * setResult. The intent built by newIntent carries the title, the URL and a reward time. initView
 * reads them, starts the countdown on timeManager and wires the WebView clients, and onPostCreate
 * then loads the URL. Each value emitted by timeManager.finished becomes the result, and the back
 * key closes or opens the exit dialog or walks WebView history before returnRewardResult records a
 * false result. Store and browser links leave the WebView through openMarket and openInChrome.
 */
package com.bralerix.ui

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.lifecycle.Observer

import base.BindingActivity

import app.ui.binding.WebViewBinding

import app.preferences.ExitDialog

import app.ui.callback.PartnerWebPageDismissListener
import app.ui.callback.PartnerWebPageDownloadListener

import app.ui.util.StatusBarStyler

import com.android.billingclient.api.o0_2

class PartnerWebPageActivity : BindingActivity<WebViewBinding>() {
    class DownloadUrlMessage(val url: String?) : () -> String {
        override fun invoke(): String {
            return "download url=" + url
        }
    }

    override fun inflateBinding() = WebViewBinding.inflate(layoutInflater)

    /**
     * Created lazily by showExitDialog and then reused; onDestroy clears its dismiss listener and
     * drops it.
     */
    private var exitDialog: ExitDialog? = null
    /**
     * Built on first use from the binding; initView, bindEvents and the back-key logic all share
     * this one instance, which initView also adds as a lifecycle observer.
     */
    internal val timeManager by lazy {
        GalvedexTimeManager(binding)
    }
    /**
     * Set only in initView and read in onPostCreate; when it is null, no page is loaded.
     */
    private var extraUrl: String? = null

    override fun bindEvents() {
        // Each emitted value replaces the activity result with RESULT_OK, the request code and
        // that value, so the last emission before finishing is the one the caller sees.
        timeManager.finished.observe(this, Observer { result ->
            Intent().apply {
                putExtra("request", timeManager.requestCode)
                putExtra("galvedex_reward_result", result)
            }.also { setResult(Activity.RESULT_OK, it) }
        })
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        extraUrl = intent?.getStringExtra(KEY_EXTRA_URL)
        val title = intent?.getStringExtra(KEY_EXTRA_TITLE)
        // A missing "request" extra or a null intent falls back to 2.
        val requestCode = intent?.getIntExtra("request", 2) ?: 2
        val rewardTime = intent?.getIntExtra(KEY_EXTRA_REWARD_TIME, 0) ?: 0
        timeManager.startCountdown(requestCode, rewardTime)
        binding.title.text = title
        binding.icon.setOnClickListener {
            onBackPressed()
        }
        binding.webView.apply {
            with(settings) {
                // JavaScript and DOM storage are turned on so the loaded page can run scripts and
                // use local storage.
                javaScriptEnabled = true
                domStorageEnabled = true
            }
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    // Hides the bar when loading ends, even if onProgressChanged left it visible.
                    binding.progressBar.visibility = View.GONE
                }

                override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                    super.onReceivedError(view, request, error)
                    val loadUrl = request?.url?.toString()
                    // Only main-frame failures swap in the bundled error page, and failed
                    // subresources leave the page as it is. The comparison with the error page's
                    // own address stops a failure while loading that page from loading it again
                    // and again.
                    if (request?.isForMainFrame == true && "file:///android_asset/network_error.html" != loadUrl) {
                        view?.loadUrl("file:///android_asset/network_error.html")
                    }
                }

                // Returning true keeps the WebView from loading the URL, and false lets it load
                // normally. The request-based overload below follows the same steps.
                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    if (o0_2.u) {
                        Log.d("ThemeLog", "load url=" + url)
                    }
                    if (url == null) return false
                    val uri = Uri.parse(url)
                    try {
                        // The page asks to be opened outside of this WebView
                        if (url.contains("lz_open_browser=1")) {
                            openInChrome(url)
                            return true
                        }
                    } catch (throwable: Throwable) {
                        // If opening the browser throws, the URL is still treated as handled, so
                        // the WebView does not load it.
                        return true
                    }
                    // market: links and Play Store web links over http or https go to openMarket
                    // instead of loading here.
                    return if (url?.startsWith("market:") == true ||
                            url.startsWith("https://play.google.com/store/") ||
                            url.startsWith("http://play.google.com/store/")) {
                        openMarket(uri)
                        true
                    } else {
                        false
                    }
                }

                // Request-based overload, used from API 24. A null request or URL is left to the
                // WebView by returning false.
                @TargetApi(Build.VERSION_CODES.N)
                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                    if (o0_2.u) {
                        Log.d("ThemeLog", "load url=" + request?.url)
                    }
                    val rawUrl = request?.url
                    val url = rawUrl?.toString().orEmpty()
                    // rawUrl must be non-null for openMarket, while url has already been turned
                    // into an empty string when it was null.
                    rawUrl ?: return false
                    try {
                        // The page asks to be opened outside of this WebView
                        if (url.contains("lz_open_browser=1")) {
                            openInChrome(url)
                            return true
                        }
                    } catch (throwable: Throwable) {
                        return true
                    }
                    return if (url.startsWith("market:") == true ||
                            url.startsWith("https://play.google.com/store/") ||
                            url.startsWith("http://play.google.com/store/")) {
                        openMarket(rawUrl)
                        true
                    } else {
                        false
                    }
                }
            }
            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    // Shows the bar only mid-load: progress 0 or 100 hides it, and 37 shows it
                    // filled to 37.
                    binding.progressBar.visibility = if (newProgress in 1..99) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    binding.progressBar.progress = newProgress

                }

                override fun onReceivedTitle(view: WebView, title: String?) {
                    if (title?.isNotEmpty() == true) {
                        // Titles that are themselves http or https addresses are skipped, which
                        // keeps the title from the intent or from an earlier page.
                        if (!URLUtil.isNetworkUrl(title)) {
                            binding.title.text = title
                        }
                    }
                }
            }
            // Downloads started by the page are handed to PartnerWebPageDownloadListener, which is
            // given this activity.
            setDownloadListener(PartnerWebPageDownloadListener(this@PartnerWebPageActivity))
        }
        timeManager.startCountdown(requestCode, rewardTime)
        lifecycle.addObserver(timeManager)
    }

    override fun setupStatusBar() {
        StatusBarStyler.applyDefaultStyle(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The WebView is detached from the layout before destroy() is called on it.
        binding.root.removeAllViews()
        binding.webView.destroy()
        // Clearing the listener stops the dialog from keeping a reference to the destroyed
        // activity.
        exitDialog?.dismissListener = null
        exitDialog = null
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Runs after initView, so the settings and clients are in place when the page starts
        // loading.
        extraUrl?.let {
            binding.webView.loadUrl(it)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is handled in a fixed order, and each of the first three steps consumes the key. A
        // showing exit dialog is closed first. Otherwise the dialog opens when claimReward()
        // returns true, and otherwise WebView history goes back. Only when none of these applies
        // is the result recorded, and then default handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (exitDialog?.dialog?.isShowing == true) {
                exitDialog?.dismissAllowingStateLoss()
                return true
            }
            if (timeManager.claimReward()) {
                showExitDialog()
                return true
            }
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
                return true
            }
            // The key is not consumed here, so super.onKeyDown still runs afterwards.
            returnRewardResult()
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun showExitDialog() {
        // Does nothing while the dialog is visible, so repeated back presses do not stack dialogs.
        if (exitDialog?.dialog?.isShowing == true) return
        if (exitDialog == null) {
            val dialog = ExitDialog.newInstance()
            dialog.dismissListener = PartnerWebPageDismissListener(this)
            exitDialog = dialog
        }
        exitDialog?.show(supportFragmentManager, "exit")
        // setPaused(true) is called each time the dialog is shown.
        timeManager.setPaused(true)
    }

    internal fun returnRewardResult() {
        val rewardResult = timeManager.finished.value
        // When finished is already true, the result set in bindEvents is kept. When it is false or
        // has no value yet, a false result is set, so the caller gets a false result rather than
        // none.
        if (rewardResult != true) {
            Intent().apply {
                putExtra("request", timeManager.requestCode)
                putExtra("galvedex_reward_result", false)
            }.also { setResult(Activity.RESULT_OK, it) }
        }
    }

    companion object {
        private const val KEY_EXTRA_TITLE = "extra_title"
        private const val KEY_EXTRA_URL = "extra_url"
        private const val KEY_EXTRA_REWARD_TIME = "galvedex_reward_time"

        /**
         * Builds the intent that initView reads; rewardTimeSeconds defaults to 0.
         */
        fun newIntent(
            context: Context,
            title: String,
            url: String,
            rewardTimeSeconds: Int = 0,
        ): Intent {
            val intent = Intent(context, PartnerWebPageActivity::class.java).apply {
                putExtra(KEY_EXTRA_TITLE, title)
                putExtra(KEY_EXTRA_URL, url)
                putExtra(KEY_EXTRA_REWARD_TIME, rewardTimeSeconds)
            }
            // Adds key_source with a null value, so the key is present but holds no string.
            intent.putExtra("key_source", null as String?)
            return intent
        }

        private fun Activity.openMarket(uri: Uri) {
            val uriStr = uri.toString()
            val intent = Intent(Intent.ACTION_VIEW).apply {
                // market://details links are opened through their Play Store web form
                if (uriStr.startsWith("market://details?id=")) {
                    data = Uri.parse(uriStr.replace("market://details", "https://play.google.com/store/apps/details"))
                } else {
                    data = Uri.parse(uriStr)
                }
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            val info = intent.resolveActivityInfo(packageManager, 0)
            // Starts the intent only when a handler resolves and is exported; otherwise the link
            // is dropped silently.
            if (info != null && info.exported) {
                startActivity(intent)
            }
        }

        private fun Activity.openInChrome(url: String) {
            // Chrome counts as installed when getPackageInfo finds its package, and
            // NameNotFoundException means it is not.
            val isInstallChrome = try {
                packageManager.getPackageInfo("com.android.chrome", 0)
                true
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
            if (isInstallChrome) {
                // With Chrome present, the intent is pinned to Chrome. If Chrome cannot take it,
                // nothing opens, because this branch does not fall back to other browsers.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                intent.setPackage("com.android.chrome")
                val info = intent.resolveActivityInfo(packageManager, 0)
                if (info != null && info.exported) {
                    startActivity(intent)
                }
            } else {
                // Without Chrome, any app that handles the URL may open it.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                val info = intent.resolveActivityInfo(packageManager, 0)
                if (info != null && info.exported) {
                    startActivity(intent)
                }
            }
        }
    }
}
