/*
 * Shows the app's settings list and routes each tapped row to its screen or action. The view
 * model's items go into the adapter, and the adapter's click callback branches on the item's
 * numeric type. The language, dictionary and settings rows first call openSetupKeyboard. If the
 * keyboard is disabled, the user goes to keyboard setup and the row's own action is skipped. As
 * ConsentManager's host, the activity can add a privacy-options row with type 14, which this click
 * handler then answers.
 */
package com.bralerix.ui.settings

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import app.setup.SetupUtils
import app.ui.binding.ListScreenBinding2
import app.ui.util.StatusBarStyler
import app.settings.PrivacyFormCallback
import app.settings.SettingsAdapter
import app.settings.SettingsItem
import app.settings.SettingsViewModel
import app.util3.ActivityLauncher
import app.util3.getDrawableOrNull
import app.util3.getStringOrEmpty
import base.BindingActivity
import app.tasks.NetworkUtil
import clipboard.InputUtils
import com.google.android.material.snackbar.Snackbar
import com.google.android.ump.UserMessagingPlatform
import com.ikeyboard.theme.pink.rgb.heart.R
import com.android.inputmethod.latin.setup.SetupKeyboardActivity
import com.bralerix.ui.LanguageChooserActivity
import com.bralerix.ui.SettingsActivity
import diy.complete.ClickRouter
import gdpr.consent.ConsentManager
import settings.SettingsHolder

class AppSettingsActivity : BindingActivity<ListScreenBinding2>(), ConsentManager.ConsentHost {
    /**
     * Comes from viewModels(), so it is scoped to this activity and outlives configuration
     * changes.
     */
    private val viewModel: SettingsViewModel by viewModels()
    private val adapter = SettingsAdapter()
    /**
     * This is registered while the activity is being built, because registerForActivityResult must
     * be called before the activity starts; the empty callback ignores the setup result.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    override fun createBinding(): ListScreenBinding2 {
        return ListScreenBinding2.inflate(layoutInflater, null, false)
    }

    override fun observeData() {
        // Each list the view model emits replaces the adapter's rows through submitList.
        viewModel.items.observe(this, adapter::submitList)
        // Types not matched below are ignored, so a tap on them does nothing.
        adapter.onItemClick = { item ->
            when (item.type) {
                3 -> {
                    // Open Language Picker
                    if (!openSetupKeyboard()) {
                        // Opens the chooser only when SettingsHolder has a current value;
                        // otherwise the tap has no effect.
                        if (SettingsHolder.instance.current != null) {
                            val intent = Intent()
                            intent.setClass(this, LanguageChooserActivity::class.java)
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
                            startActivity(intent)
                        }
                    }
                }

                1 -> {
                    // Open User Dictionary
                    if (!openSetupKeyboard()) {
                        val intent = Intent()
                        intent.setAction(Settings.ACTION_USER_DICTIONARY_SETTINGS)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(intent)
                    }
                }

                9 -> startActivity(
                    Intent(
                        this,
                        AboutActivity::class.java
                    )
                )

                6 -> {
                    // Builds a mailto URI from the email resource. Any exception, such as having
                    // no mail app, is swallowed, so the tap just does nothing.
                    val email = getString(R.string.email)
                    val subject = getString(R.string.title_feedback)
                    try {
                        val uri = Uri.parse("mailto:$email")
                        val intent = Intent(Intent.ACTION_SENDTO).apply {
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            setData(uri)
                            putExtra(Intent.EXTRA_SUBJECT, subject)
                            putExtra(Intent.EXTRA_TEXT, "")
                        }
                        startActivity(intent)
                    } catch (_: Exception) {
                    }
                }

                11 -> {
                    try {
                        val subject = getString(R.string.about_share_content, getString(com.zalrara.modulesystem.R.string.app_name))
                        // The share text and the store URL are joined with no separator added
                        // here.
                        val message = subject + "https://play.google.com/store/apps/details?id=com.ikeyboard.theme.pink.rgb.heart"
                        val marketShareIntent = Intent(Intent.ACTION_SEND).apply {
                            setType("text/plain")
                            putExtra(Intent.EXTRA_TEXT, message)
                            setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        // The share goes through a system chooser titled with title_about; a
                        // failure is only printed.
                        startActivity(
                            Intent.createChooser(
                                marketShareIntent,
                                resources.getString(R.string.title_about)
                            )
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                5 -> {
                    if (!openSetupKeyboard()) {
                        // The settings screen opens only with a network connection. Offline, a
                        // snackbar is shown, and only if rootLayout is not null.
                        if (NetworkUtil.isNetworkAvailable(this)) {
                            startActivity(Intent(this, SettingsActivity::class.java))
                        } else if (rootLayout != null) {
                            Snackbar.make(rootLayout!!, R.string.setting_load_failed, Snackbar.LENGTH_LONG).show()
                        }
                    }
                }

                14 -> {
                    UserMessagingPlatform.showPrivacyOptionsForm(this, PrivacyFormCallback)
                }
            }
        }
    }

    override fun setupViews() {
        binding.list.adapter = adapter
        binding.toolbar.setNavigationOnClickListener(ClickRouter(this, 3))
        // Passes this activity as the ConsentManager.ConsentHost along with the value 3.
        ConsentManager.requestConsent(this, 3)
    }

    // Sends the user to keyboard setup first when needed; returns true if it did
    private fun openSetupKeyboard(): Boolean {
        if (InputUtils.isImeDisabled(this)) {
            val theme = app.theme2.ThemeManager.getInstance().getTheme(this)
            // A null theme leaves both the display name and the id as empty strings.
            val bundle = SetupUtils.buildSetupArgs("settings", theme?.displayName ?: "", theme?.id ?: "", "0", "other")
            val intent = Intent(this, SetupKeyboardActivity::class.java)
            intent.putExtra("extra_bundle", bundle)
            // Goes through the launcher field so the setup screen runs as an activity-for-result.
            ActivityLauncher.launch(resultLauncher, intent)
            return true
        }
        return false
    }

    override fun setPrivacyOptionsRequired(required: Boolean) {
        if (required) {
            // Works on the current list in place when it is a MutableList; otherwise a new empty
            // list is used and never published.
            val list = if (viewModel.list.value is MutableList<SettingsItem>) {
                viewModel.list.value as MutableList<SettingsItem>
            } else {
                ArrayList<SettingsItem>()
            }
            // Say the list is [A, B] and B has type 3. The consent item is appended, giving [A, B,
            // consent]. If the last item already has type 14, no duplicate is added. An empty list
            // gets nothing.
            val last = if (list.isNotEmpty()) list.last() else null
            val icon = viewModel.getDrawableOrNull(R.drawable.menu_user_consent)
            val title = viewModel.getStringOrEmpty(R.string.text_user_consent)
            // extraItem is set even when the item is not appended to the list.
            viewModel.extraItem = SettingsItem(14, icon, title)
            if (last != null && last.type != 14) {
                list.add(viewModel.extraItem!!)
                // Writing the list back as the value publishes the change, even when it is the
                // same instance.
                viewModel.list.value = list
            }
        }
    }

    override fun applyStatusBarStyle() {
        StatusBarStyler.applyDefaultStyle(this)
    }

    companion object {
        // Start the activity
        fun start(context: Context) {
            val intent = Intent(context, AppSettingsActivity::class.java)
            // Starts the screen from any Context through ActivityLauncher, not from an activity's
            // own startActivity.
            ActivityLauncher.launch(context, intent)
        }
    }

    override fun getWaitTime(): Int {
        // Returns zero for the base class's wait-time hook.
        return 0
    }
}
