/*
 * Implements several callback interfaces in one class, each method handling one kind of event
 * against an untyped target: storing a completer for a reader's close, loading a non-empty list
 * into an adapter, handling a picked photo or launching an image crop, forwarding metadata to a
 * player listener, running an upload inside a guarded section, and returning a completed task.
 * Only onActivityResult branches on kind. Every other method casts target directly, so target must
 * match the interface through which the instance is called.
 */
package app.dispatch4

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.exo.ExoListeners
import app.functions.Transform
import app.futures.FutureAdapter
import app.listing.ListHost
import app.util3.ActivityLauncher
import app.photo.ImagePicker
import app.player.PlayerCore
import app.player.PlayerEvents
import app.sync.SyncGuard
import app.upload.Uploader
import com.applovin.impl.tl_2
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.zalrara.modulesystem.workman.WorkMan
import com.quaberia.diy.theme.crop.ImageCropActivity
import com.bralerix.ui.puzzle.create.PuzzleWallpaperActivity

// Bundles several callbacks; kind selects which branch handles a call.
class DispatchCallback(val target: Any, val kind: Int) :
    FutureAdapter.Resolver<Any?>, Transform<Any?, Any?>, SyncGuard.Section<Any?>, ExoListeners.Event<Any?>,
    SuccessContinuation<Any?, Any?>, ActivityResultCallback<Any?>,
    WorkMan.WorkSubmitCallback {

    /**
     * The completer is assigned while holding outer.lock, so other code that takes that lock reads
     * a fully assigned value. The return value is a fixed label string.
     */
    override fun attach(completer: FutureAdapter.Completer<Any?>): Any? {
        val outer = target as ProcessingReader
        synchronized(outer.lock) {
            outer.closeCompleter = completer
            return "ProcessingImageReader-close"
        }
    }

    override fun done(result: Any?) {
        val host = target as ListHost
        // A null or empty list leaves the adapter's current items in place instead of clearing
        // them.
        val list = result as List<*>?
        if (list != null && list.size > 0) {
            host.adapter.setItems(list)
        }
    }

    override fun onActivityResult(event: Any?) {
        when (kind) {
            5 -> {
                val result = event as ActivityResult;
                val picker = target as ImagePicker;
                // Only RESULT_OK with both an Intent and a data Uri reaches the callback.
                // Cancellations, empty results and a null callback are dropped silently.
                if (result.resultCode == Activity.RESULT_OK) {
                    result.data?.let { data ->
                        val uri: Uri? = data.data;
                        if (uri != null) {
                            picker.callback?.onPhotoSelected(uri);
                        }
                    }
                }
            }

            else -> {
                val activity = target as PuzzleWallpaperActivity;
                val uri = event as Uri?;
                ActivityLauncher.launch(activity.cropLauncher, Intent(
                    activity,
                    ImageCropActivity::class.java
                ).apply {
                    // The ratio is width divided by height. Height is taken as 1 when absent, and
                    // the ratio is 1.36 when size is null. For example, width 720 and height 1280
                    // gives 0.5625.
                    putExtra("ViewportRatio", activity.size?.let {
                        it.width /
                                (activity.size?.height ?: 1f)
                    } ?: 1.36f)
                    // The Uri from the event, possibly null, becomes the crop Intent's data.
                    data = uri
                })
            }
        }
    }

    override fun invoke(p1: Any?) {
        val componentListener = target as PlayerCore.ComponentListener
        val listener = p1 as PlayerEvents.Listener
        // The metadata is read from the outer player at delivery time, not when this callback was
        // built.
        listener.onMediaMetadataChanged(componentListener.outer.mediaMetadata)
    }

    override fun apply(p1: Any?): Any? {
        return com.applovin.impl.sdk.ad.b_2.D(target as com.applovin.impl.sdk.ad.b_2, p1 as tl_2)
    }

    override fun execute(): Any? {
        return (target as Uploader).performUpload()
    }

    /**
     * Ignores its input and returns an already completed task holding target.
     */
    override fun then(p0: Any?): Task<Any?> {
        val b2 = target as com.google.firebase.remoteconfig.internal.b_2.a_2;
        return Tasks.forResult(b2);
    }


}
