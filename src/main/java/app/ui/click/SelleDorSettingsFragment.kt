/*
 * Edits a SelleDorSetting through a dialog with an interval choice, a specific-time choice, two
 * selectable icons and a start button. createBinding looks up every required view and fails fast
 * if one is missing. bindEvents then loads the view model's setting into a working copy, renders
 * it and wires the click handlers. The interval and specific-time choices exclude each other: a
 * non-default pick on one side resets the other to the default name, and each change refreshes the
 * start button's opacity. onDestroyView writes the working copy back to the view model, which is
 * scoped to the host activity, and drops both popups.
 */
package app.ui.click

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.track.TrackReporter
import app.ui.binding.ProfileBinding2
import app.util3.setOnDebouncedClickListener
import selledor.viewmodel.AutoWallpaperViewModel
import app.home.BaseBindingFragment
import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.selledor.data.SelleDorIntervalTimeItem
import com.bralerix.selledor.data.SelleDorSetting
import com.bralerix.selledor.data.SelleDorSpecificTimeItem
import com.bralerix.plugin.ad.AdContainerView
import wallpaper.state.AutoSetNab

class SelleDorSettingsFragment : BaseBindingFragment<ViewBinding>() {
    /**
     * Scoped to the host activity: all three getters go through requireActivity, so the view model
     * is shared with the activity and outlives this fragment. First access throws if the fragment
     * is not attached.
     */
    private val viewModel: Lazy<AutoWallpaperViewModel> =
        createViewModelLazy(AutoWallpaperViewModel::class, FragmentViewModelStoreGetter(this), FragmentCreationExtrasGetter(this), FragmentViewModelFactoryGetter(this))

    /**
     * Read by isAnyPopupShowing and by the interval item listener, which dismisses it before
     * applying the choice; onDestroyView dismisses it and sets it back to null.
     */
    var intervalPopup: PopupWindow? = null
    /**
     * Handled the same way as intervalPopup, but by the specific-time item listener.
     */
    var specificPopup: PopupWindow? = null
    /**
     * Working copy changed by the selectors, loaded from the view model in bindEvents, compared
     * with it in updateStartButton and written back to it in onDestroyView.
     */
    var setting = SelleDorSetting()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val rootView = inflater.inflate(R.layout.fragment_auto_wall_settings, container, false)
        // Each required id is looked up under the root, and a missing one throws
        // NullPointerException naming the resource, so a layout mismatch fails here rather than at
        // first use.
        val adContainer = ViewBindings.findChildViewById<AdContainerView>(rootView, R.id.adContainer)
            ?: throw java.lang.NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.adContainer)}")
        val ivDoubleTab = ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.ivDoubleTab)
            ?: throw java.lang.NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.ivDoubleTab)}")
        // Lookups whose result is discarded only check that the view exists in the layout.
        ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.ivIntervalTimeArrow)
            ?: throw java.lang.NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.ivIntervalTimeArrow)}")
        val ivPhoneUnlock = ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.ivPhoneUnlock)
            ?: throw java.lang.NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.ivPhoneUnlock)}")
        ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.ivSpecificTimeArrow)
            ?: throw java.lang.NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.ivSpecificTimeArrow)}")
        ViewBindings.findChildViewById<LinearLayoutCompat>(rootView, R.id.llDoubleTab)
            ?: throw java.lang.NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.llDoubleTab)}")
        ViewBindings.findChildViewById<LinearLayoutCompat>(rootView, R.id.llIntervalTime)
            ?: throw java.lang.NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.llIntervalTime)}")
        val llIntervalTimeChoice = ViewBindings.findChildViewById<LinearLayoutCompat>(rootView, R.id.llIntervalTimeChoice)
            ?: throw java.lang.NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.llIntervalTimeChoice)}")
        ViewBindings.findChildViewById<LinearLayoutCompat>(rootView, R.id.llPhoneUnlock)
            ?: throw java.lang.NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.llPhoneUnlock)}")
        ViewBindings.findChildViewById<LinearLayoutCompat>(rootView, R.id.llSpecificTime)
            ?: throw java.lang.NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.llSpecificTime)}")
        val llSpecificTimeChoice = ViewBindings.findChildViewById<LinearLayoutCompat>(rootView, R.id.llSpecificTimeChoice)
            ?: throw java.lang.NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.llSpecificTimeChoice)}")
        val tvIntervalTime = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.tvIntervalTime)
            ?: throw java.lang.NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.tvIntervalTime)}")
        val tvSpecificTime = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.tvSpecificTime)
            ?: throw java.lang.NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.tvSpecificTime)}")
        val tvStart = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.tvStart)
            ?: throw java.lang.NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.tvStart)}")
        ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.tvUnlockTitle)
            ?: throw java.lang.NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.tvUnlockTitle)}")
        // The cast throws ClassCastException if the layout's top element is not a
        // LinearLayoutCompat.
        return ProfileBinding2(rootView as LinearLayoutCompat, adContainer, ivDoubleTab, ivPhoneUnlock, llIntervalTimeChoice, llSpecificTimeChoice, tvIntervalTime, tvSpecificTime, tvStart)
    }

    override fun bindEvents() {
        // Must come first, because every render below and updateStartButton read the working copy.
        setting.update(getViewModel().setting)
        (binding as ProfileBinding2).iconRight.setSelected(setting.phoneUnlockEnable)
        (binding as ProfileBinding2).iconLeft.setSelected(setting.doubleTapEnable)
        (binding as ProfileBinding2).titleText.setText(setting.intervalName)
        (binding as ProfileBinding2).subtitleText.setText(setting.specificName)
        // Sets the start button's first opacity from the copy just loaded.
        updateStartButton()
        (binding as ProfileBinding2).leftPanel.setOnDebouncedClickListener(IntervalPopupAction(this))
        (binding as ProfileBinding2).rightPanel.setOnDebouncedClickListener(SpecificPopupAction(this))
        (binding as ProfileBinding2).iconRight.setOnDebouncedClickListener(PhoneUnlockToggleAction(this))
        (binding as ProfileBinding2).iconLeft.setOnDebouncedClickListener(DoubleTapToggleAction(this))
        (binding as ProfileBinding2).footerText.setOnDebouncedClickListener(StartClickListener(this))
        // The banner is attached only while an activity is present; otherwise it is skipped
        // without error.
        activity?.let { safeActivity ->
            AutoSetNab.attachBanner((binding as ProfileBinding2).adContainer, safeActivity)
        }
    }

    // Choosing a non-default interval resets the specific time to its default
    fun selectIntervalTime(item: SelleDorIntervalTimeItem) {
        setting.intervalName = item.name
        (binding as ProfileBinding2).titleText.setText(item.name)
        // Worked case: picking interval X sets intervalName to X, then calls selectSpecificTime
        // with the default name. That call sets specificName to the default and does not call
        // back, because its own guard fails, so the mutual calls stop after one step and
        // updateStartButton runs twice.
        if (item.name != SelleDorSetting.DEFAULT_TIME_NAME) {
            selectSpecificTime(SelleDorSpecificTimeItem(SelleDorSetting.DEFAULT_TIME_NAME))
        }
        // Runs after any reset so the opacity reflects both fields.
        updateStartButton()
    }

    // Choosing a non-default specific time resets the interval to its default
    fun selectSpecificTime(item: SelleDorSpecificTimeItem) {
        setting.specificName = item.name
        (binding as ProfileBinding2).subtitleText.setText(item.name)
        if (item.name != SelleDorSetting.DEFAULT_TIME_NAME) {
            // The reset passes the default name, so, as on the interval side, the mutual calls
            // stop after one step.
            selectIntervalTime(SelleDorIntervalTimeItem(SelleDorSetting.DEFAULT_TIME_NAME, 0L))
        }
        updateStartButton()
    }

    /**
     * Full opacity when setting.isChange against the view model's setting returns true, half
     * otherwise. StartClickListener does not read the alpha, so the button stays clickable either
     * way.
     */
    fun updateStartButton() {
        (binding as ProfileBinding2).footerText.alpha = if (setting.isChange(getViewModel().setting)) 1.0f else 0.5f
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect when called before the dialog is created, hence its place in
        // onCreate.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.KeyboardUnlockDialog)
        // This first getViewModel call creates or fetches the activity-scoped view model, so the
        // fragment must already be attached here.
        TrackReporter.report("selledor", "set_show", getViewModel().buildTrackSpec())
    }

    override fun onDestroyView() {
        // Written back before teardown so edits are kept even when the user leaves without
        // pressing start; the next bindEvents loads them again.
        getViewModel().setting = setting
        intervalPopup?.dismiss()
        // Once the fields are null, isAnyPopupShowing returns false and the item listeners'
        // dismiss calls do nothing.
        intervalPopup = null
        specificPopup?.dismiss()
        specificPopup = null
        super.onDestroyView()
    }

    fun getViewModel(): AutoWallpaperViewModel {
        return viewModel.value
    }

    fun isAnyPopupShowing(): Boolean {
        // A null popup counts as not showing.
        return (intervalPopup?.isShowing == true) || (specificPopup?.isShowing == true)
    }

    companion object {
        const val ZERO = 0
    }

    /**
     * Returns the activity's store rather than the fragment's, which is what makes the view model
     * shared with the activity.
     */
    class FragmentViewModelStoreGetter(private val fragment: Fragment) : Function0<ViewModelStore> {
        override fun invoke(): ViewModelStore {
            return fragment.requireActivity().viewModelStore
        }
    }

    class FragmentCreationExtrasGetter(private val fragment: Fragment) : Function0<CreationExtras> {
        override fun invoke(): CreationExtras {
            // Uses the activity's default extras, to match the activity-owned store.
            return fragment.requireActivity().defaultViewModelCreationExtras
        }
    }

    class FragmentViewModelFactoryGetter(private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
        override fun invoke(): ViewModelProvider.Factory {
            // Uses the activity's default factory to create the view model when the store does not
            // already hold one.
            return fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
