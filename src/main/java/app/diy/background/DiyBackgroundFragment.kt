/*
 * Shows a grid of background choices (preset backgrounds, a current-theme entry, a group of AI
 * items, and actions that open the gallery or camera) and keeps each row's selection and loading
 * flags in step with the view model. A click marks the clicked row as loading, redraws only the
 * rows it touched, and passes the work to the view model. The view model's LiveData results then
 * clear the other selections, mark the chosen row, and send a DiyBgSelectItem to listener. Picked
 * images either open AiChooseStyleActivity or become a custom background, depending on
 * viewModel.aiPending. Most observers use backgroundAdapter without checking it, so
 * setupRecyclerView must have run before they fire.
 */
package app.diy.background

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.net.toUri
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.diy.bgai.DiyBgAiGroupItem
import app.diy.ai.DiyAiHelper
import app.track.TrackReporter
import app.torrazo.track.TorraZoTracker
import app.photo.ImagePicker
import app.diy.theme.BaseFragment
import app.util3.getViewModelFactory
import com.quaberia.diy.theme.ai.AiChooseStyleActivity
import com.quaberia.diy.theme.ai.data.DiyBgAiItem
import com.quaberia.diy.theme.res.bg.model.BackgroundActionItem
import com.quaberia.diy.theme.res.bg.model.BackgroundCurrentThemeItem
import com.quaberia.diy.theme.res.bg.model.DiyBackgroundItem
import com.quaberia.diy.theme.res.bg.model.DiyBgSelectItem
import com.zalrara.kikaguide.moduleBussiness.Lock
import com.bralerix.data.model.Item
import com.bralerix.data.model.LoadingViewItem
import com.ikeyboard.theme.pink.rgb.heart.R

class DiyBackgroundFragment : BaseFragment() {
    override fun shouldDeferLoad(): Boolean = false
    /**
     * Scoped to this fragment and built lazily on first access through getViewModelFactory.
     */
    private val viewModel: BackgroundViewModel by viewModels { getViewModelFactory(this) }
    /**
     * Set only by onRestoreState, like lastSelectLocalPath. Both must be non-empty before the
     * itemsLive observer posts restoreSelectionAfterLoad.
     */
    private var lastSelectUrl = ""
    private var lastSelectLocalPath = ""

    private lateinit var backgroundAdapter: BackgroundAdapter

    /**
     * Created in onViewCreated. Calls before that are skipped through ?. and onDestroy detaches
     * its callback.
     */
    private var imagePicker: ImagePicker? = null

    companion object

    /**
     * Either re-applies an AI item that was already generated or starts a new generation. It is
     * ignored while viewModel.isBusy is true and is also reached from DiyAiHelper.retryEvent.
     */
    private fun handleAiItemClick(aiItem: DiyBgAiItem) {
        if (viewModel.isBusy) return
        TorraZoTracker.trackRsClick(
            0,
            aiItem.category,
            aiItem.title
        )
        // An item with isSelect set and a non-empty targetUri is only sent to listener again, with
        // no request. If targetUri is empty, the code falls through and generates again.
        val onlyApply = aiItem.isSelect
        if (onlyApply) {
            val uriStr = aiItem.targetUri
            if (!uriStr.isNullOrEmpty()) {
                // 已选中生成过，只需要应用
                listener?.selectBackground(
                    DiyBgSelectItem(
                        uriStr.toUri(),
                        aiItem.targetOnlineUrl ?: "",
                        Lock.DEFAULT,
                        true
                    ).apply { isAiTheme = true }
                )
                return
            }
        }
        // Every child of every AI group is reset, and only the child equal to aiItem (by equals)
        // gets hasLoading. Each group's index is kept so only those rows redraw.
        val groupPos = mutableListOf<Int>()
        backgroundAdapter.items.forEachIndexed { index, item ->
            when (item) {
                is DiyBgAiGroupItem -> {
                    groupPos.add(index)
                    item.items.forEach {
                        it.hasLoading = false
                        it.isSelect = false
                        if (it == aiItem) {
                            it.hasLoading = true
                            it.isSelect = false
                        }
                    }
                }
            }
        }
        // Indices from forEachIndexed are never negative, so every recorded group is notified.
        groupPos.forEach {
            if (it >= 0) backgroundAdapter.notifyItemChanged(it)
        }
        // Setting isBusy before postAiRequest makes this method and preset clicks return early for
        // as long as it stays true. The prompt is targetOnlineUrl, or an empty string when that is
        // null.
        if (!viewModel.isBusy) {
            val prompt = aiItem.targetOnlineUrl ?: ""
            viewModel.isBusy = true
            viewModel.postAiRequest(
                prompt,
                aiItem,
                position = true
            )
        }
    }

    override fun onViewCreated() {
        super.onViewCreated()

        imagePicker = ImagePicker(this).apply {
            // A null Uri, from a cancelled pick, is ignored.
            setSource("Diy", object : ImagePicker.PhotoCallback {
                override fun onPhotoSelected(imageURL: Uri?) {
                    if (imageURL == null) return
                    // aiPending records which action opened the picker. The AI actions in
                    // aiListener set it to true, while the plain photo and camera actions in
                    // handleItemClick set it to false. When it is true, the Uri string goes to
                    // AiChooseStyleActivity under "download_url" and nothing is applied here.
                    if (viewModel.aiPending) {
                        startActivity(Intent(requireContext(), AiChooseStyleActivity::class.java).apply {
                            putExtra("download_url", imageURL.toString())
                        })
                    } else {
                        // The picked image is applied as a custom background with Lock.VIDEO.
                        // Every earlier selection is then cleared, so none of the grid's rows
                        // appears chosen.
                        listener?.selectBackground(DiyBgSelectItem(imageURL, "", Lock.VIDEO, true).apply { hasCustomBackground = true })

                        val prevSelPos = mutableListOf<Int>()
                        backgroundAdapter.items.forEachIndexed { index, item ->
                            when (item) {
                                is DiyBackgroundItem -> {
                                    if (item.hasSelect) {
                                        prevSelPos.add(index)
                                        item.hasSelect = false
                                        item.hasLoading = false
                                    }
                                }

                                is BackgroundCurrentThemeItem -> {
                                    if (item.hasSelect) {
                                        prevSelPos.add(index)
                                        item.hasSelect = false
                                        item.hasLoading = false
                                    }
                                }

                                is DiyBgAiGroupItem -> {
                                    prevSelPos.add(index)
                                    item.items.forEach {
                                        it.isSelect = false
                                        it.hasLoading = false
                                    }
                                }
                            }
                        }
                        prevSelPos.forEach {
                            if (it >= 0) backgroundAdapter.notifyItemChanged(it)
                        }
                        TorraZoTracker.clearBackgroundTab()
                    }
                }
            })
        }

        // Both loadingLive and isLoadingLive drive the same loading indicator on statusPageView.
        viewModel.loadingLive.observe(viewLifecycleOwner) {
            binding.statusPageView.setLoadingVisible(it)
        }

        // Any event switches the trailing LoadingViewItem footer to its loading state. The
        // isInitialized check keeps an early event from throwing
        // UninitializedPropertyAccessException.
        viewModel.eventLive.observe(viewLifecycleOwner) {
            if (::backgroundAdapter.isInitialized) {
                val lastItem = backgroundAdapter.items.lastOrNull()
                if (lastItem is LoadingViewItem) {
                    lastItem.isLoading = true
                    backgroundAdapter.notifyItemChanged(backgroundAdapter.items.lastIndex)
                }
            }
        }

        viewModel.isLoadingLive.observe(viewLifecycleOwner) {
            binding.statusPageView.setLoadingVisible(it)
        }

        // Each emission replaces the whole list and appends a LoadingViewItem(false) footer. For
        // example, 20 loaded items give 21 adapter rows with the footer at index 20. The adapter
        // keeps the same item objects as the emitted list, so flags set through the adapter also
        // show in itemsLive.value.
        viewModel.itemsLive.observe(viewLifecycleOwner) {
            backgroundAdapter.apply {
                items.clear()
                items.addAll(it)
                items.add(LoadingViewItem(false))
                notifyDataSetChanged()
            }
            if (lastSelectUrl.isNotEmpty() && lastSelectLocalPath.isNotEmpty()) {
            // Posted so the restore runs after the RecyclerView has processed the new data.
            binding.recyclerView.post { restoreSelectionAfterLoad() }
            }
        }

        // The local path, or an empty string when it is null, goes to applyImageSelection together
        // with the URL. The lock then comes from whichever preset row has hasSelect afterwards, or
        // Lock.DEFAULT when no row has it.
        viewModel.downloadResult.observe(viewLifecycleOwner) {
            val localPath = it.imgLocalUri
            val url = it.downloadUrl
            backgroundAdapter.applyImageSelection(localPath?.toString() ?: "", url, false)

            val selectItem = backgroundAdapter.items.firstOrNull { item ->
                item is DiyBackgroundItem && item.hasSelect
            } as? DiyBackgroundItem
            listener?.selectBackground(
                DiyBgSelectItem(
                    it.imgLocalUri,
                    it.downloadUrl,
                    selectItem?.lock ?: Lock.DEFAULT,
                    it.hasShowPreview
                )
            )
        }

        // Applies a saved current-theme result only when its uri is non-null. It clears every
        // preset and AI selection and marks the current-theme row whose key matches.
        viewModel.currentSaveResult.observe(viewLifecycleOwner) {
            if (it.item.uri != null) {
                val backgroundCurrentTheme = it.item
                val prevSelPos = mutableListOf<Int>()
                val selPos = mutableListOf<Int>()
                backgroundAdapter.items.forEachIndexed { index, item ->
                    when (item) {
                        is DiyBackgroundItem -> {
                            if (item.hasSelect) {
                                prevSelPos.add(index)
                                item.hasSelect = false
                            }
                            item.hasLoading = false
                        }

                        is DiyBgAiGroupItem -> {
                            if (item.items.isNotEmpty()) {
                                item.items.forEach {
                                    it.hasLoading = false
                                    it.isSelect = false
                                }
                                prevSelPos.add(index)
                            }
                        }

                        is BackgroundCurrentThemeItem -> {
                            if (item.hasSelect) {
                                prevSelPos.add(index)
                                item.hasSelect = false
                            }
                            if (item.key == backgroundCurrentTheme.key) {
                                selPos.add(index)
                                item.hasSelect = true
                                // Copying the uri into the row lets a later click on it take the
                                // hasSelect && uri != null branch in handleItemClick, which
                                // re-applies without saving again.
                                item.uri = backgroundCurrentTheme.uri
                            }
                            item.hasLoading = false
                        }
                    }
                }
                // A current-theme row that was already selected and is matched again lands in both
                // lists, so it is notified twice.
                prevSelPos.forEach {
                    if (it >= 0) backgroundAdapter.notifyItemChanged(it)
                }
                selPos.forEach {
                    if (it >= 0) backgroundAdapter.notifyItemChanged(it)
                }
                listener?.selectBackground(
                    DiyBgSelectItem(
                        it.item.uri,
                        "",
                        Lock.DEFAULT,
                        it.hasShowPreview
                    ).apply {
                        isCurrentTheme = true
                    }
                )

            }
        }

        // Results without a targetUri are dropped. Otherwise every preset and current-theme
        // selection is cleared, and the matching AI child is marked.
        viewModel.aiSaveResult.observe(viewLifecycleOwner) {
            if (it.item.targetUri.isNullOrEmpty()) return@observe
            val aiItem = it.item
            val prevSelPos = mutableListOf<Int>()
            val selPos = mutableListOf<Int>()
            backgroundAdapter.items.forEachIndexed { index, item ->
                when (item) {
                    is DiyBackgroundItem -> {
                        if (item.hasSelect) {
                            prevSelPos.add(index)
                            item.hasSelect = false
                        }
                        item.hasLoading = false
                    }

                    is BackgroundCurrentThemeItem -> {
                        if (item.hasSelect) {
                            prevSelPos.add(index)
                            item.hasSelect = false
                        }
                        item.hasLoading = false
                    }

                    is DiyBgAiGroupItem -> {
                        if (item.items.isNotEmpty()) {
                            selPos.add(index)
                            item.items.forEach {
                                it.hasLoading = false
                                it.isSelect = false
                                if (it == aiItem) {
                                    // isSelect is cleared on every reset. isSelected is never set
                                    // back to false in this class, so it stays true once the item
                                    // has been applied. The action-item check in aiListener reads
                                    // it.
                                    it.isSelect = true
                                    it.isSelected = true
                                }
                            }
                        }
                    }
                }
            }
            prevSelPos.forEach {
                if (it >= 0) backgroundAdapter.notifyItemChanged(it)
            }
            selPos.forEach {
                if (it >= 0) backgroundAdapter.notifyItemChanged(it)
            }
            listener?.selectBackground(
                DiyBgSelectItem(
                    it.item.targetUri?.toUri(),
                    it.item.targetOnlineUrl ?: "",
                    lock = Lock.DEFAULT,
                    it.hasShowPreview
                ).apply {
                    isAiTheme = true
                }
            )
        }

        // Merges status updates for the current AI item into the first AI group row. Null items
        // and status 0 are ignored, and so is every update when the adapter has no AI group row.
        DiyAiHelper.currentItem.observe(viewLifecycleOwner) {
            if (it == null || it.status == 0) return@observe
            val status = it.status

            var groupPos = backgroundAdapter.items.indexOfFirst { item ->
                item is DiyBgAiGroupItem
            }
            DiyAiHelper.currentItem.value?.let { currentItem ->
                if (groupPos >= 0) {
                    (backgroundAdapter.items[groupPos] as DiyBgAiGroupItem).items.let {
                        // A known child takes the new status and is removed when the status is 4.
                        // An unknown child is appended unless its status is 4. Both casts need the
                        // group's list to be mutable at runtime.
                        val found = it.firstOrNull { current -> current == currentItem }
                        if (found != null) {
                            found.status = status
                            if (status == 4) {
                                (it as MutableList<DiyBgAiItem>).remove(found)
                            }
                        } else {
                            if (currentItem.status != 4) {
                                (it as MutableList<DiyBgAiItem>).add(currentItem)
                            }
                        }
                    }
                    // The group row is redrawn even when no child changed.
                    backgroundAdapter.notifyItemChanged(groupPos)
                }
            }
        }
        // A retry simply repeats the click path for the current AI item, so the isBusy and
        // isSelect rules in handleAiItemClick still apply.
        DiyAiHelper.retryEvent.observe(viewLifecycleOwner) {
            val aiItem = DiyAiHelper.currentItem.value
            if (aiItem != null) {
                handleAiItemClick(aiItem)
            }
        }

        setRetryListener {
            viewModel.isLoadingData.value = false
            viewModel.refresh()
        }
        // The first load. The retry listener above calls refresh too, but first sets isLoadingData
        // to false.
        viewModel.refresh()
    }

    private fun restoreSelectionAfterLoad() {
    }

    /**
     * Passes the "current_theme" argument (null if absent) to the view model, builds the adapter,
     * and wires the two click paths: general row clicks go to handleItemClick, and AI-specific
     * clicks go to aiListener.
     */
    override fun setupRecyclerView() {
        val currentTheme: BackgroundCurrentThemeItem? = arguments?.getParcelable("current_theme")
        viewModel.currentThemeItem = currentTheme

        backgroundAdapter = BackgroundAdapter(requireActivity()).apply {
            onItemClickListener = { item: Item -> handleItemClick(item) }
        }
        backgroundAdapter.aiListener = object : ResultCallback {
            override fun onResult(item: Any) {
                if (item is DiyBgAiItem) {
                    // Only an AI item with status 2 reaches handleAiItemClick. Any other status
                    // just calls listener.reset.
                    if (item.status == 2) {
                        handleAiItemClick(item)
                    } else {
                        listener?.reset()
                    }
                } else if (item is BackgroundActionItem) {
                    val currentItem = DiyAiHelper.currentItem.value
                    // Because && binds tighter than ||, this reads as status 1, or status 3, or
                    // (status 2 and not isSelected). For example, status 2 with isSelected true
                    // opens the picker, while status 2 with isSelected false only resets.
                    if (currentItem != null && (currentItem.status == 1 || currentItem.status == 3
                                || currentItem.status == 2 && !currentItem.isSelected)
                    ) {
                        listener?.reset()
                    } else {
                        // Setting aiPending before opening the picker routes its result to
                        // AiChooseStyleActivity. Type 0 opens the gallery, and any other type
                        // opens the camera.
                        viewModel.aiPending = true
                        if (item.type == 0) {
                            imagePicker?.pickImage()
                            TrackReporter.report("diy_theme_page", "aiphoto_click", TorraZoTracker.newBaseSpec())
                        } else {
                            imagePicker?.openCamera()
                            TrackReporter.report("diy_theme_page", "aicamera_click", TorraZoTracker.newBaseSpec())
                        }
                    }
                }
            }
        }
        adapter(backgroundAdapter)
    }

    /**
     * Lays the grid out with the base class's spanCount. Rows with view types 0, 3 or 5 fill a
     * whole line, and all others take one cell. With a spanCount of 3, a type 5 row spans 3 cells
     * while three type 1 rows share one line. The lookup reads the backgroundAdapter field, which
     * is the same object as the parameter.
     */
    private fun adapter(adapter: BackgroundAdapter) {
        val recyclerView = binding.recyclerView
        val layoutManager = GridLayoutManager(requireActivity(), spanCount).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val viewType = backgroundAdapter.getItemViewType(position)
                    return if (viewType == 0 || viewType == 3 || viewType == 5) spanCount else 1
                }
            }
        }
        recyclerView.apply{
            val horizontalPadding = resources.getDimensionPixelSize(R.dimen.diy_res_background_padding_horizontal)
            val bottomPadding = resources.getDimensionPixelSize(R.dimen.diy_res_content_padding_bottom)
            setPadding(horizontalPadding, 0, horizontalPadding, bottomPadding)

            this.layoutManager = layoutManager
            // With no item animator, the frequent notifyItemChanged calls redraw rows in place
            // without change animations.
            itemAnimator=null
            this.adapter = backgroundAdapter
        }
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val distance = Math.abs(dy)
                // A downward scroll of more than scrollThreshold pixels in one callback calls
                // listener.save. Returning to idle calls listener.clear.
                if (distance > scrollThreshold && dy > 0) {
                    listener?.save()
                }
                // Loads more when the remaining rows fit within about one screen. For example,
                // with last visible 29, childCount 12 and itemCount 41, 29 + 12 ≥ 41 triggers
                // loadMore. This can fire on every qualifying scroll callback, and it is posted so
                // it runs outside the scroll callback.
                if (layoutManager.findLastVisibleItemPosition() + layoutManager.childCount >= layoutManager.itemCount) {
                    binding.recyclerView.post { viewModel.loadMore() }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    listener?.clear()
                }
            }
        })
    }

    /**
     * Action rows clear aiPending before opening the picker. Only types 0 (gallery) and 1 (camera)
     * are handled, and other types do nothing.
     */
    fun handleItemClick(item: Item) {
        if (item is BackgroundActionItem) {
            when (item.type) {
                0 -> {
                    viewModel.aiPending = false
                    imagePicker?.pickImage()
                    TrackReporter.report("diy_theme_page", "photo_click", TorraZoTracker.newBaseSpec())
                }

                1 -> {
                    viewModel.aiPending = false
                    imagePicker?.openCamera()
                    TrackReporter.report("diy_theme_page", "camera_click", TorraZoTracker.newBaseSpec())
                }
            }
        } else if (item is DiyBackgroundItem) {
            if (viewModel.isBusy) return
            TorraZoTracker.trackRsClick(
                0,
                item.groupTitle,
                item.title
            )
            // A preset that is already selected and downloaded is sent straight to listener with
            // its lock, and nothing is requested.
            if (item.hasSelect && item.imageLocalUri.isNotEmpty()) {
                listener?.selectBackground(
                    DiyBgSelectItem(
                        item.imageLocalUri.toUri(), item.diyContent.resourceURL ?: "", item.lock,
                        hasPreview = true
                    )
                )
                return
            }
            val prevSelPos = mutableListOf<Int>()
            val selPos = mutableListOf<Int>()
            // Only rows that are still loading are reset here, and rows with hasSelect keep it.
            // The clicked preset, matched by key, is marked as loading.
            backgroundAdapter.items.forEachIndexed { index, selectItem ->
                if (selectItem is DiyBackgroundItem) {
                    if (selectItem.hasLoading) {
                        prevSelPos.add(index)
                        selectItem.hasSelect = false
                        selectItem.hasLoading = false
                    }
                    if (selectItem.key == item.key) {
                        selPos.add(index)
                        selectItem.hasSelect = false
                        selectItem.hasLoading = true
                    }
                }
            }
            prevSelPos.forEach {
                if (it >= 0) backgroundAdapter.notifyItemChanged(it)
            }
            selPos.forEach {
                if (it >= 0) backgroundAdapter.notifyItemChanged(it)
            }
            viewModel.selectBackgroundItem(item, true)
        } else if (item is BackgroundCurrentThemeItem) {
            // While busy the click is not acted on, but the trackRsClick below still runs.
            if (!viewModel.isBusy) {
                if (item.hasSelect && item.uri != null) {
                    listener?.selectBackground(
                        DiyBgSelectItem(item.uri, "", Lock.DEFAULT, hasPreview = true).apply {
                            isCurrentTheme = true
                        }
                    )
                } else {
                    val prevSelPos = mutableListOf<Int>()
                    val selPos = mutableListOf<Int>()
                    // The key match runs against preset rows only. The current-theme row is not
                    // marked as loading here; only preset rows with the same key would be.
                    backgroundAdapter.items.forEachIndexed { index, bgItem ->
                        if (bgItem is DiyBackgroundItem) {
                            if (bgItem.hasLoading) {
                                prevSelPos.add(index)
                                bgItem.hasSelect = false
                                bgItem.hasLoading = false
                            }
                            if (bgItem.key == item.key) {
                                selPos.add(index)
                                bgItem.hasSelect = false
                                bgItem.hasLoading = true
                            }
                        }
                    }
                    prevSelPos.forEach {
                        if (it >= 0) backgroundAdapter.notifyItemChanged(it)
                    }
                    selPos.forEach {
                        if (it >= 0) backgroundAdapter.notifyItemChanged(it)
                    }
                    viewModel.selectCurrentTheme(item, true)
                }
            }
            TorraZoTracker.trackRsClick(
                0,
                item.groupTitle,
                item.title
            )
        }
    }

    /**
     * A missing bundle or key gives empty strings, which stop the itemsLive observer from posting
     * a restore.
     */
    override fun onRestoreState(savedInstanceState: Bundle?) {
        lastSelectUrl = savedInstanceState?.getString("last_select_url", "") ?: ""
        lastSelectLocalPath = savedInstanceState?.getString("last_select_local_path", "") ?: ""
    }

    /**
     * Saves the first selected preset. When there are no items or no preset is selected, the
     * method returns and writes nothing.
     */
    override fun onSaveState(outState: Bundle) {
        val selectedItem = viewModel.itemsLive.value
            ?.filterIsInstance<DiyBackgroundItem>()
            ?.firstOrNull { it.hasSelect }
            ?: return
        outState.putString("last_select_url", selectedItem.diyContent.resourceURL ?: "")
        outState.putString("last_select_local_path", selectedItem.imageLocalUri)
    }

    override fun onDestroy() {
        // Detaches the callback before super.onDestroy, so the picker no longer holds the callback
        // object created in onViewCreated.
        imagePicker?.let { ip -> ip.callback = null }
        super.onDestroy()
    }
}
