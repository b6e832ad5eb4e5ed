package base

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

/**
 * Base of the app's screens: creates the view binding, sets it as the content and runs the set-up hooks in order.
 * A screen supplies its binding through one of createBinding / inflateBinding / getViewBinding / bindView.
 */
abstract class BindingActivity<VB : ViewBinding> : AppCompatActivity() {

    lateinit var binding: VB

    /** The binding once created, else null. */
    val realBinding: VB?
        get() = if (this::binding.isInitialized) binding else null

    /** The same, under the name some screens read it by. */
    val _binding: VB?
        get() = realBinding

    open fun createBinding(): VB = inflateBinding()

    open fun inflateBinding(): VB = getViewBinding()

    @Suppress("UNCHECKED_CAST")
    open fun getViewBinding(): VB = bindView() as VB

    @Suppress("UNCHECKED_CAST")
    open fun bindView(): ViewBinding = createPresenter()

    /** A screen whose view object is its own binding (a presenter implementing ViewBinding) makes it here. */
    open fun createPresenter(): ViewBinding = throw IllegalStateException("${javaClass.name} supplies no view binding")

    open fun getLayoutId(): Int = 0

    open fun getPageName(): String = javaClass.simpleName

    /** The root of the page's content once it is set, else null. */
    open val rootLayout: View?
        get() = realBinding?.root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupWindow()
        readIntentData()
        binding = createBinding()
        setContentView(binding.root)
        // After the content: the letter page's extras go straight into its views.
        readIntentExtras()
        parseIntent()
        applyStatusBarStyle()
        initStatusBar()
        setupStatusBar()
        initView()
        initViews()
        setupViews()
        setupUi()
        setupContent()
        initViewsAndTrack()
        bindListeners()
        bindEvents()
        initEvents()
        setupListeners()
        initListeners()
        initObservers()
        setupObservers()
        observeData()
        observeViewModel()
        startAnimationAndObserve()
        initData()
        onBindingReady()
    }

    open fun setupWindow() {}
    open fun parseIntent() {}
    open fun readIntentExtras() {}
    open fun readIntentData() {}
    open fun applyStatusBarStyle() {}
    open fun initStatusBar() {}
    open fun setupStatusBar() {}
    open fun initView() {}
    open fun initViews() {}
    open fun setupViews() {}
    open fun setupUi() {}
    open fun setupContent() {}
    open fun initViewsAndTrack() {}
    open fun bindListeners() {}
    open fun bindEvents() {}
    open fun initEvents() {}
    open fun setupListeners() {}
    open fun initListeners() {}
    open fun initObservers() {}
    open fun setupObservers() {}
    open fun observeData() {}
    open fun observeViewModel() {}
    open fun startAnimationAndObserve() {}
    open fun initData() {}
    open fun onBindingReady() {}
}
