package tests.diy

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.ikeyboard.theme.pink.rgb.heart.R
import com.quaberia.diy.theme.crop.ImageCropActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.server.StubServers
import theme.ui.CreateThemeViewModel
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** The background page's photo action -> a picked photo -> the crop screen -> the cropped picture as the theme's background. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
class PhotoCropTest {
    @Before
    fun startServers() = StubServers.start()

    @After
    fun stopServers() = StubServers.stop()

    @Test
    fun pickedPhotoIsCroppedIntoTheBackground() {
        val app = RuntimeEnvironment.getApplication()
        val creator = openCreator()
        val page = backgroundPage(creator, 0)
        // The first row is the gallery action.
        page.requireView().findViewById<RecyclerView>(R.id.recyclerList).getChildAt(0).performClick()
        val pick = shadowOf(creator).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        // The gallery answers with a content uri (here one of the app's own FileProvider).
        val photo = File(app.cacheDir, "camera/photo.jpg").apply { parentFile!!.mkdirs() }
        ImageIO.write(BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB), "jpg", photo)
        val photoUri = FileProvider.getUriForFile(app, "com.ikeyboard.theme.pink.rgb.heart.provider.files", photo)
        shadowOf(creator).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(photoUri))
        val cropRequest = shadowOf(creator).nextStartedActivityForResult
        assertEquals(ImageCropActivity::class.java.name, cropRequest.intent.component!!.className)
        val crop = Robolectric.buildActivity(ImageCropActivity::class.java, cropRequest.intent).setup().get()
        assertTrue("the photo is decoded", idleUntil { crop.viewModel.bitmap.value != null })
        crop.findViewById<View>(R.id.btnApply).performClick()
        assertTrue(idleUntil { crop.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(crop).resultCode)
        val cropped = shadowOf(crop).resultIntent.data!!
        assertTrue(File(File(app.filesDir, "custom_theme"), "theme_background.jpg").length() > 0)
        shadowOf(creator).receiveResult(cropRequest.intent, Activity.RESULT_OK, shadowOf(crop).resultIntent)
        val model = ViewModelProvider(creator)[CreateThemeViewModel::class.java]
        assertTrue("the cropped picture becomes the background", idleUntil { model.bgBitmapLiveData.value != null })
        assertEquals(cropped.toString(), model.buildCompleteTheme(creator.trackSpec).theme.originalImagePath)
    }
}
