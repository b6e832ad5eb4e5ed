/*
 * Shows the theme editor's background picker: a vertical category list beside a ViewPager2 of
 * per-category pages, plus camera and gallery buttons. Categories, loading and empty states come
 * from an activity-scoped BackgroundViewModel. Every photographed, downloaded, saved or otherwise
 * selected background is wrapped in a DiyBgSelectItem and handed to the activity through
 * DiyItemListener. List taps and pager swipes stay in step through viewModel.pendingPosition,
 * which both CategorySelectListener and the page callback write.
 */
package app.ui.theme

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import app.diy.theme.DiyItemListener
import app.torrazo.track.TorraZoTracker
import app.photo.ImagePicker
import app.track.TrackReporter
import app.ui.binding.PagerBinding
import app.util2.EventObserver
import app.util3.getViewModelFactory
import b1.ResourcesCompat
import com.ikeyboard.theme.pink.rgb.heart.R
import com.zalrara.kikaguide.moduleBussiness.Lock
import com.quaberia.diy.theme.res.bg.model.BackgroundActionItem
import com.quaberia.diy.theme.res.bg.model.BackgroundCurrentThemeItem
import com.quaberia.diy.theme.res.bg.model.DiyBgSelectItem
import com.bralerix.data.model.Item
import base.BaseBindingFragment2

class DiyBackgroundFragment : BaseBindingFragment2<PagerBinding>() {

    /**
     * Scoped to the activity, so pendingPosition and the loaded data are kept at activity level
     * rather than per fragment instance.
     */
    val viewModel: BackgroundViewModel by activityViewModels { getViewModelFactory(this) }

    /**
     * Public because CategorySelectListener highlights rows through it.
     */
    var categoryAdapter = BackgroundCategoryAdapter()
    private var pageAdapter: CategoryPagerAdapter? = null
    private var currentPage = 0
    /**
     * Set in onResume only when the host activity implements DiyItemListener; while null, every
     * selectBackground call here is skipped.
     */
    private var resChangedListener: DiyItemListener? = null
    private var imagePicker: ImagePicker? = null

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        // A tap on row 3 sets pendingPosition to 3 before moving the pager, so onPageSelected(3)
        // matches and does nothing more. A swipe from 3 to 4 finds 3 ≠ 4, so row 4 is highlighted,
        // the list scrolls to it and pendingPosition becomes 4.
        override fun onPageSelected(position: Int) {
            this@DiyBackgroundFragment.currentPage = position
            if (viewModel.pendingPosition != this@DiyBackgroundFragment.currentPage) {
                categoryAdapter.selectCategory(this@DiyBackgroundFragment.currentPage)
                binding?.recycler?.scrollToPosition(currentPage)
                viewModel.pendingPosition = this@DiyBackgroundFragment.currentPage
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): PagerBinding {
        return PagerBinding.inflate(inflater, parent, false)
    }

    override fun setupObservers() {
        val picker = ImagePicker(this)
        imagePicker = picker
        picker.callback =
            object : ImagePicker.PhotoCallback {
                // A null uri is ignored. A chosen photo becomes a custom background with an empty
                // download url and Lock.VIDEO, and the view model is then given a null item at
                // position -1.
                override fun onPhotoSelected(uri: Uri?) {
                    if (uri != null) {
                        val item = DiyBgSelectItem(uri, "", Lock.VIDEO, true)
                        item.setHasCustomBackground(true)
                        resChangedListener?.selectBackground(item)
                        viewModel.postSelectItem(null, -1)
                        TorraZoTracker.clearBackgroundTab()
                    }
                }
            }

        // Resets emptyData to false before fetching the categories again.
        binding!!.statusPage.retryListener = {
            viewModel.emptyData.value = false
            viewModel.fetchCategoryList()
        }

        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            binding!!.statusPage.setLoadingVisible(loading)
        }
        viewModel.empty.observe(viewLifecycleOwner) { empty ->
            binding!!.statusPage.setEmptyVisible(empty)
        }

        viewModel.categoryList.observe(viewLifecycleOwner) { categories ->
            // setup category
            categoryAdapter.categories.clear()
            categoryAdapter.categories.addAll(categories)
            categoryAdapter.notifyDataSetChanged()
            binding?.pager?.let {
                it.setBackgroundColor(ResourcesCompat.getColor(it.resources, R.color.diy_bg2_background, null))
            }
            // setup page
            pageAdapter?.run {
                // Skipped while pageAdapter is still null; otherwise the pager gets the same list
                // as the side list, so page i matches row i.
                this.categories.clear()
                this.categories.addAll(categories)
                notifyDataSetChanged()
            }
        }

        // A missing lock falls back to Lock.DEFAULT; the item carries both the local file uri and
        // its download url.
        viewModel.downloadResult.observe(viewLifecycleOwner) { result ->
            val selectItem =
                DiyBgSelectItem(
                    result.imgLocalUri,
                    result.downloadUrl,
                    result.lock ?: Lock.DEFAULT,
                    result.hasShowPreview,
                )
            resChangedListener?.selectBackground(selectItem)
        }
        viewModel.saveResult.observe(viewLifecycleOwner) { result ->
            if (result.item.uri != null) {
                val selectItem =
                    DiyBgSelectItem(
                        result.item.uri,
                        "",
                        Lock.DEFAULT,
                        result.hasShowPreview,
                    )
                selectItem.setCurrentTheme(true)
                resChangedListener?.selectBackground(selectItem)
            }
        }
        viewModel.diyBgSelect.observe(viewLifecycleOwner, EventObserver { resChangedListener?.selectBackground(it) })
        // Requested only after every observer above is registered.
        viewModel.fetchCategoryList()
    }

    override fun setupViews() {
        // Null when the arguments or their "current_theme" entry are missing.
        viewModel.currentTheme = arguments?.getParcelable<BackgroundCurrentThemeItem>("current_theme")
        categoryAdapter.onCategorySelected = CategorySelectListener(this)
        binding!!.recycler.apply {
            // Without an item animator, selection changes and full refreshes redraw rows with no
            // change animation.
            itemAnimator = null
            layoutManager = LinearLayoutManager(context)
            adapter = categoryAdapter
        }
        pageAdapter = CategoryPagerAdapter(this, CategoryFragmentFactory)
        binding!!.pager.apply {
            adapter = pageAdapter
            registerOnPageChangeCallback(pageChangeCallback)
        }
        binding!!.ctlCamera.setOnClickListener { onActionSelected(BackgroundActionItem(1)) }
        binding!!.ctlPhoto.setOnClickListener { onActionSelected(BackgroundActionItem(0)) }
    }

    fun onActionSelected(item: Item) {
        // The cast throws for any Item that is not a BackgroundActionItem; other type codes fall
        // to the empty else branch.
        val actionType = (item as BackgroundActionItem).type
        // 1 opens the camera, 0 picks an image from the gallery
        when (actionType) {
            1 -> {
                // If the picker has not been created yet, nothing opens, but the click is still
                // reported.
                imagePicker?.openCamera()
                TrackReporter.report(
                    "diy_theme_page",
                    "camera_click",
                    TorraZoTracker.newBaseSpec(),
                )
            }

            0 -> {
                imagePicker?.pickImage()
                TrackReporter.report(
                    "diy_theme_page",
                    "photo_click",
                    TorraZoTracker.newBaseSpec(),
                )
            }

            else -> {}
        }
    }

    override fun onDestroy() {
        // Drops the picker callback and the activity reference so neither is held past this
        // fragment's destruction.
        imagePicker?.callback = null
        resChangedListener = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume; if the activity does not implement DiyItemListener, any earlier
        // listener stays in place.
        if (activity is DiyItemListener) {
            resChangedListener = activity as DiyItemListener
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewConfiguration.get(requireContext()).scaledTouchSlop
        val lastSelectUrl = savedInstanceState?.getString(KEY_LAST_SELECT_URL, "")
        val lastSelectLocalPath = savedInstanceState?.getString(KEY_LAST_SELECT_LOCAL_PATH, "")
    }

    companion object {
        const val KEY_LAST_SELECT_URL = "last_select_url"
        const val KEY_LAST_SELECT_LOCAL_PATH = "last_select_local_path"
    }
}
