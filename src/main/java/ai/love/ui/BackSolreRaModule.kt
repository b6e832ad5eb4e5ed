/*
 * Shows a keyboard panel holding a two-column grid of assistant roles, loaded in pages of 30 from
 * AiRepository, and opens a detail activity when a role is tapped. createView looks up each
 * required child view, wires the grid, the click handlers and the toast callback, and keeps the
 * resulting binding that the loading code reads later. onStart marks the panel and
 * SolreRaRepository as shown, loads the first page and reports a list_show event, while onHide
 * clears both flags and resets the board. Paging state lives in nextOffset and the two jobs, which
 * the loadMore extension shares, and -1 in nextOffset marks the end of the list.
 */
package ai.love.ui

import app.listener2.ViewClickListener
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.solrera.SolreRaAdapter
import app.solrera.SolreRaRepository
import app.solrera.SolreRaStateFetcher
import app.ad.DeviceInfo
import appcontext.AppContextHolder
import app.launch.IntentLauncher
import app.log.IoDispatcherProvider
import state.StateService
import app.splash.SplashArgs
import app.service.ServiceManager2
import app.service.ServiceType
import app.track.TrackDefaults
import app.track.TrackReporter
import app.ui.binding.ListScreenBinding3
import app.util3.putPageName
import app.util3.putSource
import action.ActionEvent
import flags.AppFlags
import ai.repository.AiRepository
import ai.love.keyboard.SolreRaPresenter
import app.diy.background.ItemClickHandler
import com.airbnb.lottie.LottieAnimationView
import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.ai.chat.data.model.AiAssistRoleDataItem
import com.bralerix.ai.love.activity.SolreRaDetailActivity
import com.bralerix.data.model.LoadingViewItem
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.ui.weiget.StatusPageView
import com.bralerix.widget.ViewVisibilityUtils
import keyboard.menu.AppUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import panel.EventPanel

class BackSolreRaModule : EventPanel() {
  /**
   * Null until createView succeeds; every later access goes through ?., so a load that runs before
   * inflation only skips the view updates.
   */
  var binding: ListScreenBinding3? = null
  /**
   * Returned by isAvailable; set true in onStart and false in onHide, and mirrored each time into
   * SolreRaRepository.shown.
   */
  var showing: Boolean = false
  /**
   * Offset for the next page request: 0 before the first page, the response offset after a full
   * page of 30, and -1 once a page comes back short or empty, which makes canLoadMore true.
   */
  var nextOffset: Int = 0
  /**
   * Holds the role items followed by one trailing LoadingViewItem; its state field is refreshed
   * from SolreRaStateFetcher and a change triggers a full redraw.
   */
  val roleAdapter: SolreRaAdapter = SolreRaAdapter()
  /**
   * Shows toasts in tvToast and receives rewrite results through its callback; onShow cancels its
   * pendingJob and writerJob and clears that callback.
   */
  val toastController: SolreRaPresenter = SolreRaPresenter()
  /**
   * Kept so that loadFirstPage returns early while an earlier first-page load is still active, and
   * so canLoadMore reports true meanwhile.
   */
  var firstPageJob: Job? = null
  /**
   * Not assigned in this file; canLoadMore reads it, so an active page append blocks another
   * request.
   */
  var loadMoreJob: Job? = null

  override fun isAvailable(): Boolean {
    return showing
  }

  /**
   * Always returns true; when the edit action is set, it is dismissed and the board is reset,
   * otherwise only the back action is dismissed.
   */
  override fun isDismissible(): Boolean {
    return if (AppUtils.isActionSet(ActionEvent.EXTRA_AI_LOVE_EDIT)) {
      AppUtils.dismiss(ActionEvent.EXTRA_AI_LOVE_EDIT)
      AppUtils.resetBoard()
      true
    } else {
      AppUtils.dismiss(ActionEvent.BACK_AI_LOVE)
      true
    }
  }

  /**
   * The intent is ignored; each call creates a pipeline on the state service with the same two
   * names.
   */
  public override fun onIntent(intent: Intent?) {
    (ServiceManager2.getService<StateService>(ServiceType.SERVICE_STATE)).createPipeline("BoardLayoutModule", "KeyboardSize")
  }

  /**
   * Child views are looked up one after another, and a missing one throws NullPointerException
   * naming its resource id, so the layout must contain all eleven before any wiring happens.
   */
  override fun createView(container: ViewGroup?): View {
    val context: Context = AppUtils.getContext()
    // The theme is set before inflation so the inflated views resolve their styled attributes
    // against it.
    context.setTheme(R.style.AppTheme)
    var root = LayoutInflater.from(context).inflate(R.layout.back_kb_ai_love, null, false)
    val cardInput = ViewBindings.findChildViewById<CardView>(root, R.id.cardInput)
    if (cardInput == null) {
      throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.cardInput)))
    } else {
      val etInput = ViewBindings.findChildViewById<AppCompatEditText>(root, R.id.etInput)
      if (etInput == null) {
        throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.etInput)))
      } else {
        val ivBack = ViewBindings.findChildViewById<AppCompatImageView>(root, R.id.ivBack)
        if (ivBack == null) {
          throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.ivBack)))
        } else {
          val ivClose = ViewBindings.findChildViewById<AppCompatImageView>(root, R.id.ivClose)
          if (ivClose == null) {
            throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.ivClose)))
          } else {
            val llContent = ViewBindings.findChildViewById<LinearLayoutCompat>(root, R.id.llContent)
            if (llContent == null) {
              throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.llContent)))
            } else {
              val loadingBar = ViewBindings.findChildViewById<ProgressBar>(root, R.id.loadingBar)
              if (loadingBar == null) {
                throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.loadingBar)))
              } else {
                var lottie_item_bg = ViewBindings.findChildViewById<LottieAnimationView>(root, R.id.lottieLoading)
                if (lottie_item_bg == null) {
                  throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.lottieLoading)))
                } else {
                  val rvList = ViewBindings.findChildViewById<RecyclerView>(root, R.id.rvList)
                  if (rvList == null) {
                    throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.rvList)))
                  } else {
                    val statusPageView = ViewBindings.findChildViewById<StatusPageView>(root, R.id.statusPage)
                    if (statusPageView == null) {
                      throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.statusPage)))
                    } else {
                      val tvInput = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.tvInput)
                      if (tvInput == null) {
                        throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.tvInput)))
                      } else {
                        val tvToast = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.tvToast)
                        if (tvToast == null) {
                          throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.tvToast)))
                        } else {
                          // The root view is cast to FrameLayout; a layout with another root type
                          // throws ClassCastException here.
                          var frameLayout = root as FrameLayout
                          var listBinding = ListScreenBinding3(frameLayout, cardInput, etInput, ivBack, ivClose, llContent, loadingBar, lottie_item_bg, rvList, statusPageView, tvInput, tvToast)
                          var manager = GridLayoutManager(context, 2)
                          manager.spanCount = 2
                          manager.spanSizeLookup = LoadingSpanSizeLookup(this)
                          rvList.addOnScrollListener(LoadMoreScrollListener(this))
                          rvList.layoutManager = manager
                          rvList.adapter = roleAdapter
                          roleAdapter.itemClickListener = StyleClickHandler(this)
                          statusPageView.retryListener = ShowLoadingAction(this)
                          ivBack.setOnClickListener(BackClickListener.instance)
                          cardInput.setOnClickListener(InputTextClickListener(this, listBinding))
                          etInput.setOnLongClickListener(LongClickListener.instance)
                          // Turning off focus in touch mode means a tap runs the click handler
                          // below instead of focusing the field for typing.
                          etInput.setFocusableInTouchMode(false)
                          etInput.setOnClickListener(ItemClickHandler(this, listBinding, 1))
                          ivClose.setOnClickListener(ViewClickListener(listBinding, 5))
                          frameLayout.setOnClickListener(SourceType.clickListener)
                          toastController.callback = RewriteResultCallback(this)
                          // Assigned only after every view has been found and wired, so binding
                          // stays null if any lookup throws.
                          binding = listBinding
                          val keyboardHeight = AppUtils.getKeyboardHeight()
                          // Size the content panel to the keyboard, falling back to the screen width.
                          binding?.panel?.let { panel ->
                            val margin = panel.layoutParams as ViewGroup.MarginLayoutParams
                            // A missing keyboard view maps to 0, so a missing view and a
                            // zero-width view both fall back to the screen width; a width of 1080
                            // is kept as 1080.
                            val keyboardWidth = AppUtils.getKeyboardView()?.width ?: 0
                            margin.width =
                              if (keyboardWidth <= 0) DeviceInfo.getScreenWidth(AppContextHolder.get().context()) else keyboardWidth
                            // The height always follows the keyboard height, whichever width was
                            // chosen.
                            margin.height = keyboardHeight
                            panel.layoutParams = margin
                          }
                          return frameLayout
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
  }

  /**
   * Cancels both toast jobs, drops the rewrite callback and stops the loading animation; the list
   * and paging state are left as they are.
   */
  public override fun onShow() {
    toastController.pendingJob?.cancel(null)
    toastController.writerJob?.cancel(null)
    toastController.callback = null
    binding?.lottieLoading?.cancelAnimation()
  }

  /**
   * Undoes the flags set in onStart, dismisses the edit action, resets the board and asks the
   * repository to show the love bar again.
   */
  public override fun onHide() {
    showing = false
    SolreRaRepository.shown = false
    AppUtils.dismiss(ActionEvent.EXTRA_AI_LOVE_EDIT)
    AppUtils.resetBoard()
    SolreRaRepository.showLoveBar()
  }

  /**
   * Items that are already loaded are kept here, because a non-forced loadFirstPage only refreshes
   * the adapter state when items exist.
   */
  public override fun onStart() {
    super.onStart()
    showing = true
    SolreRaRepository.shown = true
    AppUtils.dismiss(ActionEvent.EXTRA_AI_LOVE_BAR)
    loadFirstPage(false)
    val trackSpec = TrackSpec()
    // Blocked and tryout modes both report the host page name; any other mode reports the keyboard
    // page name.
    if (AppFlags.isBlocked() || AppFlags.isTryout()) {
      trackSpec.pageName = "host_apply_rizz_master"
    } else {
      trackSpec.pageName = "keyboard_rizz_master"
    }
    TrackReporter.report("rm_kb", "list_show", trackSpec)
  }

  /**
   * Opens the detail activity for one role; a missing name or key is passed as an empty string,
   * and the same page name is used as the source, the page name and the splash source.
   */
  fun openRoleDetail(role: AiAssistRoleDataItem) {
    TrackDefaults.openType = "keyboard_rizz_master"
    // Blocked and tryout give the same host page name, so the result depends only on whether
    // either flag is set.
    val pageName = if (AppFlags.isBlocked()) {
      "host_apply_rizz_master"
    } else if (AppFlags.isTryout()) {
      "host_apply_rizz_master"
    } else {
      "keyboard_rizz_master"
    }
    val intent = Intent(AppContextHolder.get().context(), SolreRaDetailActivity::class.java)
    intent.putExtra("name", role.aiAsisstantContent?.name ?: "")
    intent.putExtra("key", role.key ?: "")
    intent.putSource(pageName)
    intent.putPageName(pageName)
    // The splash arguments ask for tab 2 and carry the same page name as the intent extras.
    IntentLauncher.launchActivity(intent, SplashArgs().apply {
      mainTab = 2
      source = pageName
    }, false, false)
  }

  /**
   * Runs on the IO dispatcher provider; a forced call or an empty adapter reloads page 0, and any
   * other call only syncs the adapter state with SolreRaStateFetcher.
   */
  fun loadFirstPage(force: Boolean) {
    // While a first-page load is active, a new call is dropped even when force is true.
    if (firstPageJob?.isActive == true) return
    firstPageJob = IoDispatcherProvider.launch {
      val state = SolreRaStateFetcher.getState()
      val stateChanged = state != roleAdapter.state
      // For example, a non-forced call with 31 items already present skips the reload and takes
      // the state-only path below.
      val b = force || roleAdapter.itemCount == 0
      if (!b) {
        // Rows are redrawn only when the state really changed and there are items to redraw.
        if (stateChanged && roleAdapter.state != state) {
          roleAdapter.state = state
          if (roleAdapter.itemCount > 0) {
            roleAdapter.notifyDataSetChanged()
          }
        }
        return@launch
      }

      // Status page, list and input card are hidden first, so only the progress bar can show while
      // the request runs.
      binding?.statusPageView?.let { ViewVisibilityUtils.gone(it) }
      binding?.recyclerView?.let { ViewVisibilityUtils.invisible(it) }
      binding?.cardView?.let { ViewVisibilityUtils.invisible(it) }
      // The progress bar is shown only when the repository cache is not valid.
      if (!AiRepository.isCacheValid()) {
        binding?.progressBar?.let { ViewVisibilityUtils.visible(it) }
      }

      // Reset before the request so that a failed load does not leave an old offset for paging.
      nextOffset = 0
      val response =  AiRepository.getSolreRaRolePageData(0, 30)
      val list = response?.sections?.firstOrNull()?.items
      // A null response, a missing first section and an empty list all show the error status page.
      if (list == null || list.isEmpty()) {
        binding?.statusPageView?.let {  ViewVisibilityUtils.visible(it) }
        binding?.statusPageView?.setErrorVisible(true)
        binding?.progressBar?.let { ViewVisibilityUtils.gone(it) }
        binding?.progressBar?.let { ViewVisibilityUtils.invisible(it) }
      } else {

        // A full page of 30 stores the offset the server returned; a page of 12 stores -1, which
        // ends paging.
        nextOffset = if (list.size < 30) {
          -1
        } else {
          response!!.offset
        }
        roleAdapter.state = state
        // The list is replaced rather than appended, and one LoadingViewItem(false) is added after
        // it, so the last item is always the loading row that loadMore expects.
        roleAdapter.items.clear()
        roleAdapter.items.addAll(list)
        roleAdapter.items.add(LoadingViewItem(false))
        roleAdapter.notifyDataSetChanged()
        binding?.recyclerView?.let { ViewVisibilityUtils.visible(it) }
        binding?.cardView?.let {  ViewVisibilityUtils.visible(it) }
        binding?.progressBar?.let { ViewVisibilityUtils.invisible(it) }

        // The Lottie animation starts only after a successful load; onShow cancels it.
        binding?.lottieLoading?.let {
          ViewVisibilityUtils.visible(it)
          it.playAnimation()
        }
      }

    }
  }

  /** The third free rewrite locks the feature: the rows are redrawn in the state now in force. */
  fun reportOpenSolreRaFeature() {
    // With items already shown this takes the non-forced path, so only the adapter state is
    // refreshed; with an empty adapter it loads page 0 again.
    loadFirstPage(false)
  }

  // True while no further page may be requested: list exhausted, empty, or a load still running.
  internal fun canLoadMore(): Boolean {
    // For example, after a page of 12 sets nextOffset to -1, or while either job is active, this
    // returns true.
    return nextOffset == -1 || roleAdapter.itemCount == 0 || firstPageJob?.isActive == true || loadMoreJob?.isActive == true
  }

  internal fun showToast(contentResId: Int) {
    // Returns without showing anything when the view has not been created.
    val tvToast = binding?.subtitleText ?: return
    toastController.showToast(tvToast, contentResId)
  }

}
