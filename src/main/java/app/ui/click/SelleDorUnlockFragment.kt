/*
 * Dialog that lists child items horizontally so the user can select several and apply them. Item
 * callbacks go through SelleDorItemListener into the activity-scoped view model. Each new selected
 * count re-runs updateSelectionState, which sets the start button's opacity and redraws the list.
 * The start button hands off to DismissUnlockAction.
 */
package app.ui.click

import app.selledor.adapter.SelleDorPopAdapter
import wallpaper.state.AutoSelectNab
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.home.BaseBindingFragment
import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.plugin.ad.AdCoverManager
import com.bralerix.widget.toVisible
import app.ui.binding.HorizontalListBinding2 as FragmentAutoWallUnlockBinding
import selledor.SelleDorSelectItem
import tasks.BottomSheetTask
import app.track.TrackReporter
import app.util3.setOnSingleClickListener
import selledor.viewmodel.AutoWallpaperViewModel

class SelleDorUnlockFragment : BaseBindingFragment<FragmentAutoWallUnlockBinding>() {
    /**
     * Scoped to the hosting activity, so it is shared with the activity and its other fragments
     * rather than created per dialog.
     */
    val viewModel: AutoWallpaperViewModel by activityViewModels()

    val adapter = SelleDorPopAdapter()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentAutoWallUnlockBinding {
        return FragmentAutoWallUnlockBinding.inflate(inflater, container, false)
    }

    override fun observeViewModel() {
        viewModel.selectedCountLiveData.observe(this) {
            updateSelectionState()
        }
    }

    override fun setupViews() {
        adapter.callback = SelleDorItemListener(this)
        binding.rvWall.run {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = this@SelleDorUnlockFragment.adapter
        }
        // With no child list yet, the adapter stays empty and updateSelectionState only sets the
        // button's look.
        viewModel.childItemsLiveData.value?.let { items ->
            val expandedItem = SelleDorSelectItem(items, true)
            // Both entries wrap the same list; the first is flagged selected unless every child is
            // selected: 2 of 3 gives true, 3 of 3 false, and an empty list false.
            val selectedCount = items.count { it.isSelect }
            expandedItem.selected = selectedCount != items.size
            val contractedItem = SelleDorSelectItem(items, false)
            adapter.items.run {
                clear()
                add(expandedItem)
                add(contractedItem)
            }
            adapter.notifyDataSetChanged()
        }
        updateSelectionState()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.tvSelectTip.setLines(1)
        }
        binding.tvStart.setOnSingleClickListener {
            // Applies the selection and closes the dialog
            DismissUnlockAction(this).invoke()
        }
        AdCoverManager.addObserver(viewLifecycleOwner, AdCoverCallback(this))
        activity?.let {
            AutoSelectNab.attachBanner(binding.adContainer, it)
        }
    }

    fun updateSelectionState() {
        // A missing count is read as 0; full opacity and the tip need more than one selection, so
        // a single pick leaves the button at half opacity, and the tip is never hidden here.
        if ((viewModel.selectedCountLiveData.value ?: 0) > 1) {
            binding.tvStart.alpha = 1f
            binding.llSelectTip.toVisible()
        } else {
            binding.tvStart.alpha = 0.5f
        }
        if (adapter.itemCount <= 0) return
        // With nothing selected, the first entry is forced to selected before the redraw.
        if ((viewModel.selectedCountLiveData.value ?: 0) <= 0) {
            adapter.items.firstOrNull()?.selected = true
            adapter.notifyDataSetChanged()
        } else {
            adapter.notifyDataSetChanged()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle sits in onCreate because DialogFragment applies the style when it builds its
        // dialog, which happens after onCreate.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.KeyboardUnlockDialog)
        TrackReporter.report("selledor", "select_show", viewModel.buildTrackSpec())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.post(BottomSheetTask(this, view, 5))
    }
}
