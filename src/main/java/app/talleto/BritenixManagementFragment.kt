/*
 * Hosts the saved-kaomoji list page. onCreateView finds the views, and onViewCreated creates the
 * BritenixAdapter and wires the find-more click and the ad-cover observer. onStart launches a
 * repository coroutine that loads data through a ClickCallbackAdapter. onCreate registers the
 * result launcher that onEventReceived later uses to open SetupKeyboardActivity with the current
 * theme. A StateListener given through onItemSelected gets onItemAdded on resume and onItemRemoved
 * on pause.
 */
package app.talleto

import app.ui.click.ClickDispatcher
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult as StartActivityContract
import app.jalvovio.BritenixRepository
import app.jalvovio.MineDataCoroutine
import kotlinx.coroutines.launch
import app.util3.ActivityLauncher
import app.preferences.ChangeListener
import app.preferences.SelectionListener
import app.preferences.StateListener
import app.result.ResultCallbacks
import app.result.callback.ResultCallback
import app.setup.SetupUtils
import app.theme2.BaseTheme
import app.theme2.ThemeManager
import app.ui.callback.BaseTrackFragment
import com.android.inputmethod.latin.setup.SetupKeyboardActivity
import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.plugin.ad.AdCoverManager
import remoteconfig.AppCoroutineScope
import track.event.ApplyEnterEvent

/**
 * 颜文字管理页面：列表展示、广告容器随广告覆盖显隐，以及携带当前主题信息跳转键盘设置页。
 */
class BritenixManagementFragment : BaseTrackFragment(), ChangeListener, SelectionListener {

    /**
     * These lateinit views are assigned in onCreateView and must not be read before it runs.
     */
    lateinit var recyclerView: RecyclerView
    lateinit var emptyView: View
    lateinit var findMoreView: View
    var adapter: BritenixAdapter? = null
    var callback: StateListener? = null
    var resultLauncher: ActivityResultLauncher<Intent>? = null
    var adContainer: ViewGroup? = null

    override fun getPageName(): String? {
        return null
    }

    override fun onPageVisible(isVisible: Boolean) {
        // Returns quietly if onViewCreated has not yet created the adapter.
        val adapter_ = adapter ?: return
        adapter_.editable = isVisible
        // A full rebind, so every row reapplies the delete-icon visibility.
        adapter_.notifyDataSetChanged()
    }

    /**
     * The type argument is ignored and the current theme is read from ThemeManager instead. With
     * no theme, both the display name and the id are sent as empty strings.
     */
    override fun onEventReceived(type: BaseTheme?) {
        val isDarkTheme: String
        var displayName = ""
        val theme = ThemeManager.instance.currentTheme
        if (theme != null) {
            displayName = theme.displayName
            isDarkTheme = theme.id
        } else isDarkTheme = ""
        val intent = SetupKeyboardActivity.newIntent(
            this.requireActivity(),
            SetupUtils.buildSetupArgs("my", displayName, isDarkTheme, "textart", "other")
        )
        // Nothing is launched if onCreate has not registered the launcher.
        val launcher = this.resultLauncher ?: return
        ActivityLauncher.launch(launcher, intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate because AndroidX requires result launchers to be registered
        // before the fragment is started.
        resultLauncher = this.registerForActivityResult(StartActivityContract(), ResultCallbacks.SETUP_RESULT)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.layout_britenix_management, container, false)
            .also { rootView: View ->
                recyclerView = rootView.findViewById(R.id.recycler_view)
                emptyView = rootView.findViewById(R.id.llEmpty)
                findMoreView = rootView.findViewById(R.id.llFindMore)
                adContainer = rootView.findViewById(R.id.adContainer)
            }
    }

    override fun onPause() {
        super.onPause()
        // Paired with onItemAdded in onResume, so the listener holds this fragment only while it
        // is resumed.
        callback?.onItemRemoved(this)
    }

    override fun onResume() {
        super.onResume()
        val callback_ = callback

        if (callback_ != null) {
            callback_.onItemAdded(this)
        }

        // Called on every resume, with the hosting activity.
        ApplyEnterEvent.Km.show(this.requireActivity())
    }


    override fun onStart() {
        // Data reloads on every start, not once; results come back through the
        // ClickCallbackAdapter that wraps this fragment.
        super.onStart()
        // 初始化数据
        ClickCallbackAdapter(this).let { callback ->
            AppCoroutineScope.launch { BritenixRepository.MineDataCoroutine(callback) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layoutManager = LinearLayoutManager(this.activity)
        val context_ = this.activity
        // A ResultCallback with code 5 serves as the adapter's Callback.
        adapter = BritenixAdapter(context_, ResultCallback(this, 5))
        recyclerView.setLayoutManager(layoutManager)
        recyclerView.setAdapter(adapter)

        // 5 is the code ClickDispatcher receives for the find-more click.
        findMoreView.setOnClickListener(ClickDispatcher(this, 5))
        // The ad container hides while an ad cover shows and comes back when the cover hides. Both
        // steps are skipped if the container is missing or this fragment is hidden.
        AdCoverManager.addObserver(
            getViewLifecycleOwner(),
            object : AdCoverManager.CoverObserverAdapter() {
                override fun onShow() {
                    if (adContainer == null || isHidden()!!) return
                    adContainer!!.setVisibility(View.GONE)
                }

                override fun onHide() {
                    if (adContainer == null || isHidden()!!) return
                    adContainer!!.setVisibility(View.VISIBLE)
                }
            })

    }

    override fun onItemSelected(listener: StateListener) {
        // Only stored here; it takes effect at the next onResume or onPause.
        callback = listener
    }

    companion object {
        const val defaultCode = 0
    }
}
