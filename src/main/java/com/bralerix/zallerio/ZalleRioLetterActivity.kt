/*
 * Shows one sample letter in a fancy-font style from a ZalleRioResouce and lets the user download
 * or apply the whole font set. readIntentExtras loads the extras and sets the view model's
 * starting status from whether the resource is current, added or VIP. setupObservers turns that
 * status into the action button's label and sends taps to showLoading, which downloads, or
 * hideLoading, which applies. Applying raises an unlock event; its observer broadcasts a finish
 * action, opens the tryout keyboard and closes this screen. Download progress comes in as a count
 * and is passed to the PageListener set through setListener.
 */
package com.bralerix.zallerio

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.util.TypedValue
import androidx.activity.addCallback
import androidx.activity.viewModels
import ads2.BannerAdSlot
import ads2.BaseAdSlot
import app.config.LetterEnterItem
import app.config.LetterExitItem
import app.config.LetterNaItem
import app.config.UnlockNaItem
import app.config.UnlockRwItem
import analytics.singular.SingularReporter
import base.BindingActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.zallerio.model.ZalleRioResouce
import com.bralerix.ui.tryout.TryoutKeyboardActivity
import app.ui.binding.ActivityCoolFontLetterBinding
import app.util2.ConsumableEvent
import app.util2.EventObserver
import generator.CoolFontGenerator
import app.ui.state.ItemStatus
import app.track.ZalleRioTrackSpecs
import app.track.TrackReporter
import app.ui.util.StatusBarStyler
import app.ui.holder2.PackPageView
import app.ui.holder2.PageListener
import app.util3.ActivityLauncher
import app.util3.getSerializableExtraCompat
import zallerio.viewmodel.ZalleRioLetterViewModel

class ZalleRioLetterActivity : BindingActivity<ActivityCoolFontLetterBinding>(), PackPageView {
    companion object {
        /**
         * A null source becomes "cool_font" here. A null letter is stored as null, and
         * readIntentExtras turns it back into "Aa".
         */
        fun createIntent(
            context: Context,
            zalleRioResource: ZalleRioResouce,
            source: String? = null,
            letter: String? = "Aa",
            isDialogStyle: Boolean = false,
            isZalleRioPreview: Boolean = false
        ): Intent {
            return Intent(context, ZalleRioLetterActivity::class.java).apply {
                putExtra("key_resource", zalleRioResource)
                putExtra("key_letter", letter)
                putExtra("key_source", source ?: "cool_font")
                putExtra("is_dialog_style", isDialogStyle)
                putExtra("is_zallerio_preview", isZalleRioPreview)
            }
        }
    }

    override fun createBinding(): ActivityCoolFontLetterBinding {
        return ActivityCoolFontLetterBinding.inflate(layoutInflater)
    }

    /**
     * Stays null until readIntentExtras runs. If the extra is missing, the activity finishes
     * without setting the view model's resource.
     */
    private var resource: ZalleRioResouce? = null
    private var letter: String = "Aa"
    //来源
    internal var source: String = ""

    private var isZalleRioPreview: Boolean = false

    internal val viewModel: ZalleRioLetterViewModel by viewModels()
    private var callback: PageListener? = null

    @SuppressLint("SetTextI18n")
    override fun setupObservers() {
        // Values 0 to 100 go to onPageSelected. At exactly 100 both branches run, so
        // onPageSelected(100) comes before onRefresh(). Values above 100 only refresh, and
        // negative values are ignored.
        viewModel.count.observe(this) {
            if (it in 0..100) {
                callback?.onPageSelected(it)
            }
            if (it >= 100) {
                callback?.onRefresh()
            }
        }
        // Any status not listed, such as APPLIED, falls through to the apply label.
        viewModel.status.observe(this) {
            when (it) {
                ItemStatus.ADD -> {
                    binding.tvAction.text = getText(R.string.download_all_letters)
                }

                ItemStatus.APPLY -> {
                    binding.tvAction.text = getText(R.string.apply_all_letters)
                }

                ItemStatus.DOWNLOADING -> {
                    binding.tvAction.text = getText(R.string.downloading)
                }

                ItemStatus.LOCKED -> {
                    binding.tvAction.text = getText(R.string.unlock_all_letters)
                }

                else -> {
                    binding.tvAction.text = getText(R.string.apply_all_letters)
                }

            }
        }
        // The launch spec uses the activity's resource and the report spec uses the view model's
        // resource. readIntentExtras sets both to the same object.
        viewModel.unlockEvent.observe(this, EventObserver {
            val fontResource = viewModel.resource
            LocalBroadcastManager.getInstance(applicationContext)
                .sendBroadcast(Intent("finish_cool_font_detail_action"))
            val spec = ZalleRioTrackSpecs.createZalleRioSpec(source,resource)
            ActivityLauncher.start(
                this,
                TryoutKeyboardActivity.newIntent(
                    this,
                    10,
                    source,
                    spec
                )
            )
            val applySpec = ZalleRioTrackSpecs.createZalleRioSpec(source,fontResource)
            TrackReporter.report(
                "letter_detail_page",
                "apply",
                applySpec
            )
            finish()
        })

        binding.ivClose.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        binding.ivShare.setOnClickListener {
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, letter)
            }
            startActivity(Intent.createChooser(shareIntent, null))
        }
        // Only ADD and APPLY do anything. A tap while LOCKED, DOWNLOADING or APPLIED is ignored.
        binding.tvAction.setOnClickListener {
            when (viewModel.status.value) {
                ItemStatus.ADD -> showLoading()
                ItemStatus.APPLY -> hideLoading()
                else -> {}
            }
        }
        // This replaces the default back behaviour, and the close button reaches it through
        // onBackPressed as well. Exit always finishes the screen after the exit ad slot is
        // checked.
        onBackPressedDispatcher.addCallback {
            LetterExitItem.hasCachedAd(this@ZalleRioLetterActivity)
            finish()
        }
    }

    override fun readIntentExtras() {
        val r: ZalleRioResouce? = intent.getSerializableExtraCompat(
            "key_resource", ZalleRioResouce::class.java
        )
        resource = r

        letter = intent.getStringExtra("key_letter") ?: "Aa"
        source = intent.getStringExtra("key_source") ?: ""

        intent.getBooleanExtra("is_dialog_style", false)
        isZalleRioPreview = intent.getBooleanExtra("is_zallerio_preview", false)

        // letter and source are already assigned at this point. Returning early skips the view
        // model setup, the ad check and the show tracking.
        if (r == null) {
            finish()
            return
        }

        viewModel.resource = r
        // The order of the checks decides the result. A resource whose mPreview matches the
        // generator's current resource is APPLIED even if it is VIP. One that is both added and
        // VIP becomes APPLY, not LOCKED. With no current resource, the comparison is against null.
        viewModel.statusData.value =
            when {
                r.mPreview == CoolFontGenerator.getInstance().getCurrentResource()?.mPreview -> ItemStatus.APPLIED
                r.isAdded -> ItemStatus.APPLY
                r.isVip -> ItemStatus.LOCKED
                else -> ItemStatus.ADD
            }
        LetterEnterItem.hasCachedAd(this)

        // Preview mode sets the sample letter to 30sp. Otherwise the layout's size is used.
        if (isZalleRioPreview) {
            binding.tvZalleRioLetter.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30f)
        }

        binding.tvZalleRioLetter.text = letter

        val spec = ZalleRioTrackSpecs.createZalleRioSpec(source, r)
        TrackReporter.report(
            "letter_detail_page", "show",spec)
        SingularReporter.sendCustomEvent("letter_detail_show")
    }

    /**
     * Despite its name, this starts the font download and signals onLoadStart to the listener. It
     * is reached from the action button in ADD status.
     */
    override fun showLoading() {
        viewModel.downloadZalleRio()
        callback?.onLoadStart()

        val spec = ZalleRioTrackSpecs.createZalleRioSpec(source, viewModel.resource)
        TrackReporter.report("letter_detail_page", "unlock", spec)
    }

    /**
     * Despite its name, this applies the font and posts the unlock event that setupObservers
     * handles. If there is no resource, only the apply_click tracking runs.
     */
    override fun hideLoading() {
        val fontResource = viewModel.resource
        if (fontResource != null) {
            CoolFontGenerator.getInstance().applyResource(viewModel.getApplication(), fontResource)
            viewModel.unlockEventData.value = ConsumableEvent(Unit)
        }

        val spec = ZalleRioTrackSpecs.createZalleRioSpec(source, viewModel.resource)
        TrackReporter.report("letter_detail_page", "apply_click", spec)
    }

    /**
     * The banner and both ad slots are handled again on every resume, not only on first creation.
     */
    override fun onResume() {
        super.onResume()
        LetterNaItem.attachBanner(
            binding.adContainer,
            this
        )

        LetterEnterItem.show(this)
        LetterExitItem.show(this)
    }

    override fun initStatusBar() {
        StatusBarStyler.applyDefaultStyle(this)
    }

    /**
     * The listener stored here receives the count and load-start callbacks described above.
     * Passing null silences them.
     */
    override fun setListener(callback: PageListener?) {
        this.callback = callback
    }

    override fun setTitle(action: String) {
    }

    override fun getPageType(): BannerAdSlot {
        return UnlockNaItem
    }

    override fun getStyle(): BaseAdSlot {
        return UnlockRwItem
    }

    /**
     * Used by the page host as the success text shown after unlocking.
     */
    override fun getName(): String {
        return getString(R.string.unlock_successfully)
    }
}
