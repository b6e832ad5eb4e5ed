/*
 * Fragment that lets the user set a wallpaper image on the home screen, the lock screen or both,
 * driving PuzzleSetWallpaperViewModel and mirroring its state. setupViews collects views from the
 * binding into adViews; bindObservers reads the uri argument, makes this fragment the click
 * listener of the views already collected and observes loading, result and error. A click picks a
 * WallpaperManager flag, or null for both screens or below API N, and calls apply. A result
 * dismisses the fragment, shows a toast and publishes the chosen target under
 * "puzzle_wallpaper_set"; an error shows a toast and restores the views.
 */
package ui.puzzle.wallpaper

import androidx.viewbinding.ViewBinding

import android.app.WallpaperManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import app.callbacks3.BackgroundRunnable
import app.ui.binding.CardProgressBinding
import app.util2.EventObserver
import app.util3.getParcelableCompat
import app.home.BaseBindingFragment
import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.plugin.ad.AdCoverManager
import wallpaper.state.SetNa

class PuzzleWallpaperSetDialog : BaseBindingFragment<ViewBinding>(), View.OnClickListener {
    companion object {
        private const val KEY_WALLPAPER_URI = "key_wallpaper_uri"
    }

    private var uri: Uri? = null
    private val viewModel by viewModels<PuzzleSetWallpaperViewModel>()
    /**
     * Views hidden while a wallpaper is being applied and shown again afterwards; each is also
     * given this fragment as its click listener.
     */
    private val adViews = mutableListOf<View>()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        CardProgressBinding.inflate(inflater, container, false)

    override fun bindObservers() {
        // With no arguments uri stays null, which makes apply post an error event.
        uri = arguments?.getParcelableCompat(KEY_WALLPAPER_URI, Uri::class.java)
        with(adViews) {
            forEach { it.setOnClickListener(this@PuzzleWallpaperSetDialog) }
        }

        // INVISIBLE rather than GONE keeps these views' space in the layout while the progress bar
        // shows.
        viewModel.loading.observe(viewLifecycleOwner) { applying ->
            with(adViews) {
                forEach {
                    it.visibility =
                        (if (applying) View.INVISIBLE else View.VISIBLE).toInt()
                }
            }
            (binding as CardProgressBinding).progressBar.visibility =
                (if (applying) View.VISIBLE else View.GONE).toInt()
        }

        // The event carries the target passed to apply, or 0 when that target was null.
        viewModel.result.observe(viewLifecycleOwner, EventObserver {
            dismissAllowingStateLoss()
            Toast.makeText(
                requireContext().applicationContext,
                R.string.wallpaper_set_success_msg,
                Toast.LENGTH_SHORT
            ).show()
            // For example a null target arrives as 0, matches neither flag and maps to "both".
            val targetStr = when (it) {
                WallpaperManager.FLAG_SYSTEM -> "wallpaper"
                WallpaperManager.FLAG_LOCK -> "screenlock"
                else -> "both"
            }
            setFragmentResult("puzzle_wallpaper_set", bundleOf("puzzle_target" to targetStr))
        })

        // The ViewModel also clears loading when it posts an error; the views are restored here
        // too.
        viewModel.error.observe(viewLifecycleOwner, EventObserver {
            Toast.makeText(
                requireContext().applicationContext,
                R.string.wallpaper_set_error_msg,
                Toast.LENGTH_SHORT
            ).show()
            with(adViews) {
                forEach { it.visibility = View.VISIBLE }
            }
            (binding as CardProgressBinding).progressBar.visibility = View.GONE
        })

        // Paired with hideAdCovered in onDestroyView.
        AdCoverManager.showAdCovered()
    }

    override fun setupViews() {
        with((binding as CardProgressBinding)) {
            // On API N and above three text views are collected; below it only footerText is.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                adViews += footerText
                adViews += subtitleText
                adViews += titleText
            } else {
                adViews += footerText
            }
            with(adViews) {
                forEach { it.visibility = View.VISIBLE }
            }
            SetNa.attachBanner(adContainer, requireActivity())
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.setAsWallpaperTV -> {
                val context = requireContext().applicationContext
                // The per-screen flags need API N; below it null is passed, which applies to both
                // screens.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    viewModel.apply(
                        context, uri, WallpaperManager.FLAG_SYSTEM
                    )
                } else {
                    viewModel.apply(context, uri, null)
                }
            }
            R.id.setAsLockscreenTV -> {
                val context = requireContext().applicationContext
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    viewModel.apply(
                        context, uri, WallpaperManager.FLAG_LOCK
                    )
                } else {
                    viewModel.apply(context, uri, null)
                }
            }
            R.id.setAsBothTV -> {
                val context = requireContext().applicationContext
                // Passes null on every API level, which the ViewModel reports as 0.
                viewModel.apply(context, uri, null)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        AdCoverManager.hideAdCovered()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Posted to the view's queue so it runs after onViewCreated has returned.
        view.post(BackgroundRunnable(this, view, 5))
    }

}
