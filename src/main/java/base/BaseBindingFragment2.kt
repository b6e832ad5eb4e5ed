package base

import ads2.BannerAdSlot
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

/**
 * Base of the app's fragments and dialogs: creates the view binding in onCreateView and runs the set-up hooks in
 * onViewCreated. A fragment supplies its binding through one of the create hooks; it shows as a dialog when shown
 * with show(), and as a plain fragment when added to a container.
 */
abstract class BaseBindingFragment2<VB : ViewBinding> : DialogFragment() {

    lateinit var binding: VB

    /** Shown as a dialog, and the dialog is up. */
    val isDialogShowing: Boolean get() = dialog?.isShowing == true

    /** The binding while the view exists, else null. */
    var realBinding: VB? = null
        private set

    open fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB = inflateBinding(inflater, container)

    open fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): VB = onCreateViewBinding(inflater, container)

    open fun onCreateViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB = createViewBinding(inflater, container)

    open fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): VB = getViewBinding(inflater, parent)

    open fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB = onCreateBinding(inflater, container)

    open fun onCreateBinding(inflater: LayoutInflater, parent: ViewGroup?): VB =
        throw IllegalStateException("${javaClass.name} supplies no view binding")

    /** The launcher made by [createResultLauncher] in onCreate, if the screen makes one. */
    var resultLauncher: ActivityResultLauncher<Intent>? = null

    /** Set by show(): a pager's page is added without a container too, and is no dialog. */
    private var shownAsDialog = false

    override fun show(manager: androidx.fragment.app.FragmentManager, tag: String?) {
        shownAsDialog = true
        super.show(manager, tag)
    }

    override fun show(transaction: androidx.fragment.app.FragmentTransaction, tag: String?): Int {
        shownAsDialog = true
        return super.show(transaction, tag)
    }

    override fun showNow(manager: androidx.fragment.app.FragmentManager, tag: String?) {
        shownAsDialog = true
        super.showNow(manager, tag)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null && !shownAsDialog) showsDialog = false
        readArguments()
        resultLauncher = createResultLauncher()
    }

    /** Registers the screen's activity-result launcher (before the fragment starts); none by default. */
    open fun createResultLauncher(): ActivityResultLauncher<Intent>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = createBinding(inflater, container)
        realBinding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupImmersion()
        initViews()
        initView()
        initPage()
        applyArguments()
        setupViews()
        bindViews()
        bindData()
        bindContent()
        setupAdapter()
        setupRecyclerViews()
        setupListeners()
        setListeners()
        setupClickListeners()
        setupClickListener()
        bindClickListeners()
        bindListeners()
        bindActions()
        bindEvents()
        initObservers()
        bindObservers()
        registerAdListener()
        setupObservers()
        observeData()
        observeViewModel()
        observeViewModels()
        observeLoadState()
        observeLiveData()
        loadAds()
        onBindingReady()
        showLoading()
        if (showsDialog) trackPopupShown()
    }

    /** The binding while the view exists, else null, under the other names the screens read it by. */
    val bindingOrNull: VB? get() = realBinding
    val viewBinding: VB? get() = realBinding
    val _binding: VB? get() = realBinding

    fun requireBinding(): VB = binding

    /** Shows this fragment as a dialog even after the host saved its state. */
    fun showAllowingStateLoss(manager: androidx.fragment.app.FragmentManager, tag: String?) {
        shownAsDialog = true
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss()
    }

    /** Whether this fragment shows as a dialog that is on screen. */
    fun isShowing(): Boolean = dialog?.isShowing == true

    override fun onResume() {
        super.onResume()
        if (!isHidden) dispatchVisible(true)
        // A screen with a banner shows its slot's ad in its container each time it comes back.
        val slot = getAdBanner() ?: return
        val container = getAdContainer() ?: return
        slot.attachBanner(container, activity)
    }

    /** Where the screen's banner goes; null for a screen without one. */
    open fun getAdContainer(): ViewGroup? = null

    /** The banner slot of the screen; null for a screen without one. */
    open fun getAdBanner(): BannerAdSlot? = null

    override fun onPause() {
        super.onPause()
        dispatchVisible(false)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (isResumed) dispatchVisible(!hidden)
    }

    private fun dispatchVisible(visible: Boolean) {
        setUserVisible(visible)
        onVisibleChanged(visible)
        onVisibilityChanged(visible)
        if (visible) onShow() else onHide()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        realBinding = null
    }

    /** The name this screen is tracked under. */
    open fun getScreenName(): String = javaClass.simpleName

    /** Runs [action] after [delayMillis] on the view's thread, only while the fragment is still added. */
    fun postDelayedIfAttached(action: () -> Unit, delayMillis: Long) {
        view?.postDelayed({ if (isAdded) action() }, delayMillis)
    }

    open fun readArguments() {}
    open fun setupImmersion() {}
    open fun showLoading() {}
    open fun trackPopupShown() {}
    open fun initViews() {}
    open fun initView() {}
    open fun initPage() {}
    /** Applies the fragment's arguments to its views. */
    open fun applyArguments() {}
    open fun setupViews() {}
    open fun bindViews() {}
    open fun bindData() {}
    open fun bindContent() {}
    open fun registerAdListener() {}
    open fun setupAdapter() {}
    open fun setupRecyclerViews() {}
    open fun setupListeners() {}
    open fun setListeners() {}
    open fun setupClickListeners() {}
    open fun setupClickListener() {}
    open fun bindClickListeners() {}
    open fun bindListeners() {}
    open fun bindActions() {}
    open fun bindEvents() {}
    open fun initObservers() {}
    open fun bindObservers() {}
    open fun setupObservers() {}
    open fun observeData() {}
    open fun observeViewModel() {}
    open fun observeViewModels() {}
    open fun observeLoadState() {}
    open fun observeLiveData() {}
    open fun setUserVisible(isVisibleToUser: Boolean) {}
    open fun loadAds() {}
    open fun onBindingReady() {}
    open fun onVisibleChanged(isVisible: Boolean) {}
    open fun onVisibilityChanged(visible: Boolean) {}
    open fun onShow() {}
    open fun onHide() {}
}
