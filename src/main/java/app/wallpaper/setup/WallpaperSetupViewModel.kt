/*
 * Applies a chosen wallpaper and reports the outcome through LiveData events. apply reads the
 * current wallpaper and takes one path: a built-in resource, parallax (only on devices with a
 * gyroscope), gravity elements, video, or a solid image. The parallax, gravity and video paths
 * first store their data. They then post result if this app's matching live wallpaper service is
 * already the active wallpaper, or that type's finished event if it is not. The static paths
 * always post result. trackApply builds an analytics event from the same wallpaper field.
 */
package app.wallpaper.setup

import android.app.Application
import android.content.Context
import android.graphics.BitmapFactory
import android.hardware.Sensor
import android.hardware.SensorManager
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.init.WallpaperResources
import app.sensor.rotation.RotationTracker
import app.track.TrackEventLogger
import app.track.buildInstalledExtra
import app.track.fillExtra
import app.track.getLockCategory
import app.track.getLockTypeName
import app.util2.ConsumableEvent
import app.util2.findWallpaperInfo
import app.util4.setWallpaper
import video.EngineHolder
import app.wallpaper.download.downloadBoxElements
import app.wallpaper.download.downloadFile
import app.wallpaper.download.downloadParallax
import com.kk.parallax.wallpaper.ParallaxWallpaperService
import com.kk.parallax.wallpaper.WallpaperState
import com.kk.parallax3d.model.Parallax
import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.plugin.manager.App
import com.bralerix.plugin.track.TrackSpec
import com.tallatro.gwp.GravityWallpaperService
import com.tallatro.gwp.WallpaperSettings
import com.tallatro.jbox2d.BoxElements
import com.tallatro.videowallpaper.VideoWallpaperService
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WallpaperSetupViewModel(internal val application: Application) : AndroidViewModel(application) {

    /**
     * Set to true when apply starts; in the shown code it is reset only by exceptionHandler.
     */
    private val mutableLoading = MutableLiveData<Boolean>()
    val loading: MutableLiveData<Boolean> = mutableLoading

    /**
     * Carries 0 for the live wallpaper paths, and imageId (or 0 when null) for the internal and
     * solid paths.
     */
    private val mutableResult = MutableLiveData<ConsumableEvent<Int>>()
    val result: MutableLiveData<ConsumableEvent<Int>> = mutableResult

    /**
     * This and the gravity and video events are posted instead of result when the matching service
     * of this app is not the active wallpaper.
     */
    private val mutableParallaxFinished = MutableLiveData<ConsumableEvent<Unit>>()
    val parallaxFinished: MutableLiveData<ConsumableEvent<Unit>> = mutableParallaxFinished

    private val mutableGravityFinished = MutableLiveData<ConsumableEvent<Unit>>()
    val gravityFinished: MutableLiveData<ConsumableEvent<Unit>> = mutableGravityFinished

    private val mutableVideoFinished = MutableLiveData<ConsumableEvent<Unit>>()
    val videoFinished: MutableLiveData<ConsumableEvent<Unit>> = mutableVideoFinished

    /**
     * Catches exceptions thrown in apply's coroutine and only clears loading; no result or
     * finished event is posted.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, _ ->
        mutableLoading.value = false
    }

    suspend fun setGravityWallpaper(elements: BoxElements) {
        // The downloaded elements are published globally before the active-service check, so they
        // are in place on both branches.
        var boxLoadedElements = elements.downloadBoxElements(application)
        WallpaperSettings.currentElements = boxLoadedElements
        // True only when a current wallpaper exists and both its package and service class name
        // match this app's gravity service; any exception counts as not active.
        val success = try {
            val wallpaperInfo = application.findWallpaperInfo()
            wallpaperInfo != null
                    && TextUtils.equals(wallpaperInfo.packageName, application.packageName)
                    && TextUtils.equals(
                wallpaperInfo.serviceName, GravityWallpaperService::class.qualifiedName
            )
        } catch (t: Throwable) {
            t.printStackTrace()
            false
        }
        if (success) {
            // Settings are persisted only when the gravity service is already running.
            WallpaperSettings.saveSettings(application)
            mutableResult.value = ConsumableEvent(0)
        } else {
            mutableGravityFinished.value = ConsumableEvent(Unit)
        }
    }

    suspend fun setInternalWallpaper(imageId: Int?) {
        // With no resources the method returns without posting any event.
        val resources = application.resources ?: return
        // Decoding and setting the bitmap run on the IO dispatcher, and result is posted back on
        // the caller's context afterwards.
        withContext(Dispatchers.IO) {
            val wallpaper = BitmapFactory.decodeResource(
                resources,
                WallpaperResources.getWallpaperResId(resources)
            )
            setWallpaper(application, wallpaper, imageId)
        }
        mutableResult.value = ConsumableEvent(imageId ?: 0)
    }

    suspend fun setParallaxWallpaper(parallax: Parallax) {
        val p = parallax.downloadParallax(application)
        // The parallax model is stored as JSON in preferences, and any registered listener is
        // notified before the active-service check.
        val sp = application.getSharedPreferences("parallax_wallpaper_setting", Context.MODE_PRIVATE)
            .edit()
            .putString("parallax_image", WallpaperState.gsonLazy.value.toJson(p))
        sp.apply()
        WallpaperState.listener?.onParallaxChanged(p)

        val success = try {
            val wallpaperInfo = application.findWallpaperInfo()
            wallpaperInfo != null
                    && TextUtils.equals(wallpaperInfo.packageName, application.packageName)
                    && TextUtils.equals(
                wallpaperInfo.serviceName, ParallaxWallpaperService::class.qualifiedName
            )
        } catch (t: Throwable) {
            t.printStackTrace()
            false
        }
        if (success) {
            mutableResult.value = ConsumableEvent(0)
        } else {
            mutableParallaxFinished.value = ConsumableEvent(Unit)
        }
    }

    /**
     * The action receives this view model and runs on the IO dispatcher; result follows only after
     * it returns.
     */
    suspend fun setSolidWallpaper(path: String, imageId: Int?) {
        withContext(Dispatchers.IO) {
            SetSolidWallpaperAction(path, this@WallpaperSetupViewModel, imageId)()
        }
        mutableResult.value = ConsumableEvent(imageId ?: 0)
    }

    suspend fun setVideoWallpaper(path: String) {
        // downloadFile may yield null. In that case the preferences and engine are left untouched,
        // but the active-service check still runs.
        val file = path.downloadFile(application)
        val uri = if (file != null) Uri.fromFile(file) else null
        if (uri != null) {
            val sp = application.getSharedPreferences(
                "video_wallpaper_setting", Context.MODE_PRIVATE
            )
            // Video type 1, the file URI string and rotation 0 are written together in one
            // asynchronous edit.
            sp.edit()
                .putInt("video_type", 1)
                .putString("video_path", uri.toString())
                .putInt("rotation", 0)
                .apply()
            EngineHolder.engine?.setVideoUri(uri)
        }
        val success = try {
            val wallpaperInfo = application.findWallpaperInfo()
            wallpaperInfo != null
                    && TextUtils.equals(wallpaperInfo.packageName, application.packageName)
                    && TextUtils.equals(
                wallpaperInfo.serviceName, VideoWallpaperService::class.qualifiedName
            )
        } catch (t: Throwable) {
            t.printStackTrace()
            false
        }
        if (success) {
            mutableResult.value = ConsumableEvent(0)
        } else {
            mutableVideoFinished.value = ConsumableEvent(Unit)
        }
    }

    /**
     * Read by apply and trackApply. When it is null or has no content, apply's coroutine returns
     * without posting any event.
     */
    var wallpaper: Wallpaper? = null

    fun apply(imageId: Int?) {
        mutableLoading.value = true
        viewModelScope.launch(exceptionHandler) {
            if (wallpaper?.isInternalWallpaper == true) {
                setInternalWallpaper(imageId)
            } else {
                val content = wallpaper?.content ?: return@launch
                val parallax = content.parallax
                val gravityImage = content.gravityImage
                val videoUri = content.videoUrl

                // A missing image URL becomes an empty string for the solid path.
                val imageUri = content.imageUrl ?: ""
                // Parallax needs a gyroscope; the lookup result is cached
                val hasGyroscope = if (parallax != null) {
                    // A cached RotationTracker.sEnabled is reused. Otherwise the sensor list is
                    // scanned and the answer is stored, so a device without a gyroscope records
                    // false and later parallax items skip the scan.
                    RotationTracker.sEnabled ?: let {
                        val sensorManager =
                            application.getSystemService(Context.SENSOR_SERVICE) as SensorManager?
                        sensorManager?.getSensorList(Sensor.TYPE_ALL)?.any {
                            it.type ==
                                    Sensor.TYPE_GYROSCOPE
                        } == true
                    }.apply {
                        RotationTracker.sEnabled = this
                    }
                } else {
                    false
                }
                // Precedence is parallax, then gravity, then video, then solid. For example,
                // content with parallax and gravity on a device without a gyroscope takes the
                // gravity path.
                if (hasGyroscope && parallax != null) {
                    setParallaxWallpaper(parallax)
                } else if (gravityImage != null) {
                    setGravityWallpaper(gravityImage)
                } else if (videoUri != null) {
                    setVideoWallpaper(videoUri)
                } else {
                    setSolidWallpaper(imageUri, imageId)
                }
            }
        }
    }

    fun trackApply(extra: Bundle?, action: String, target: String?) {
        // Without an extras bundle nothing is logged.
        if (extra == null) return
        val trackSpec = TrackSpec()
        val wallpaper1 = wallpaper
        trackSpec.pageName =
            extra.getString("page_name") ?: ""
        trackSpec.type = "wallpaper"
        // Title and key default to "0" when there is no wallpaper.
        trackSpec.title = wallpaper1?.title ?: "0"
        trackSpec.key = wallpaper1?.key ?: "0"
        trackSpec.unlockList = wallpaper1?.lock.getLockTypeName()
        trackSpec.unlockType = wallpaper1?.lock.getLockCategory()
        // Only lock type 1 sets a cost count, of 1.
        if (wallpaper1?.lock?.type == 1) {
            trackSpec.costCnt = 1
        }
        trackSpec.target = "0"
        trackSpec.putExtra("rs_type", wallpaper1?.reportResType ?: "")
        trackSpec.putExtra("show_type", "click")
        // A non-null target replaces the default "0".
        if (target != null) {
            trackSpec.target = target
        }

        // Installed-app extras form the base parameters, the spec's fields are merged in, and the
        // event is logged as rs_apply_popup with the given action.
        var trackParams = App.getContext().buildInstalledExtra()
        trackParams.fillExtra(trackSpec)
        TrackEventLogger.logEvent("rs_apply_popup", action, trackParams)
    }
}
