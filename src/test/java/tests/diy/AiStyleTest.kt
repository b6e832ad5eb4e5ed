package tests.diy

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import ai.unlock.AiUnlockDialogFragment
import app.diy.ai.DiyAiHelper
import app.diy.background.BackgroundAdapter
import app.diy.background.DiyBackgroundFragment
import app.diy.bgai.DiyBgAiGroupItem
import app.ui.binding.DiyBgAiUnlockSheetBinding
import com.bralerix.data.ai.data.AiPicToPicFeatureItem
import com.ikeyboard.theme.pink.rgb.heart.R
import com.quaberia.diy.theme.ai.AiChooseStyleActivity
import com.quaberia.diy.theme.ai.data.DiyBgAiItem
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
import org.robolectric.shadows.ShadowDialog
import standin.server.StubServers
import tests.ads.AdTestSupport
import theme.ui.CreateThemeViewModel
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO

/**
 * The background page's AI row -> a photo -> its crop -> the AI style screen lists the AI server's styles -> a
 * style asks to unlock it -> the rewarded ad watched, the photo and style go to the AI server -> the generated picture,
 * applied, becomes the creator's background.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
class AiStyleTest {
    @Before
    fun startServers() = StubServers.start()

    @After
    fun stopServers() = StubServers.stop()

    @Test
    fun styledPhotoIsGeneratedAfterTheUnlockAndApplied() {
        AdTestSupport.startAds()
        val app = RuntimeEnvironment.getApplication()
        val creator = openCreator()
        val list = {
            creator.supportFragmentManager.fragments.filterIsInstance<DiyBackgroundFragment>().first()
                .requireView().findViewById<RecyclerView>(R.id.recyclerList)
        }
        val aiRow = { (list().adapter as BackgroundAdapter).items.indexOfFirst { it is DiyBgAiGroupItem } }
        // The AI row: its gallery and camera actions, then the generated pictures.
        val aiCell = { index: Int ->
            list().findViewHolderForAdapterPosition(aiRow())?.itemView?.findViewById<RecyclerView>(R.id.recycler_view)
                ?.findViewHolderForAdapterPosition(index)?.itemView
        }
        assertTrue(idleUntil { aiRow() >= 0 && aiCell(0) != null })
        aiCell(0)!!.performClick()
        val pick = shadowOf(creator).nextStartedActivityForResult
        val photo = File(app.cacheDir, "camera/ai_photo.jpg").apply { parentFile!!.mkdirs() }
        ImageIO.write(BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB), "jpg", photo)
        val photoUri = FileProvider.getUriForFile(app, "com.ikeyboard.theme.pink.rgb.heart.provider.files", photo)
        shadowOf(creator).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(photoUri))
        val cropRequest = shadowOf(creator).nextStartedActivityForResult
        val crop = Robolectric.buildActivity(ImageCropActivity::class.java, cropRequest.intent).setup().get()
        assertTrue(idleUntil { crop.viewModel.bitmap.value != null })
        crop.findViewById<View>(R.id.btnApply).performClick()
        assertTrue(idleUntil { crop.isFinishing })
        shadowOf(creator).receiveResult(cropRequest.intent, Activity.RESULT_OK, shadowOf(crop).resultIntent)

        // The cropped photo goes to the AI style screen, which lists the AI server's styles.
        val styleIntent = shadowOf(creator).nextStartedActivity
        assertEquals(AiChooseStyleActivity::class.java.name, styleIntent.component!!.className)
        val screen = Robolectric.buildActivity(AiChooseStyleActivity::class.java, styleIntent).setup().get()
        assertTrue("styles come from the AI server", idleUntil { !screen.viewModel.styleList.value.isNullOrEmpty() })
        val styles = screen.findViewById<RecyclerView>(R.id.recycler_view)
        idleUntil { styles.childCount > 0 }
        styles.getChildAt(0).performClick()
        val sheet = { screen.supportFragmentManager.findFragmentByTag("aiUnlock") as AiUnlockDialogFragment? }
        assertTrue("a style asks to unlock it", idleUntil { sheet()?.view != null })
        val chosen = screen.viewModel.item.value!!
        assertEquals(screen.viewModel.styleList.value!![0].featureDesc, chosen.item.featureDesc)

        // Unlocked with the rewarded ad, watched to its reward: the photo and the style go to the AI server.
        val views = sheet()!!.binding as DiyBgAiUnlockSheetBinding
        views.btnUnlockAd.performClick()
        views.btnNext.performClick()
        val adClose = {
            ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.window!!.decorView.findViewWithTag<View>("standin_ad_close") != null }
                ?.window?.decorView?.findViewWithTag<View>("standin_ad_close")
        }
        assertTrue("the rewarded ad shows", idleUntil { adClose() != null })
        adClose()!!.performClick()
        assertTrue("the AI server generates", idleUntil { StubServers.ai.requests.any { it.path == "/v3/api/comfyAi/generateImage" } })
        assertTrue("the generated picture comes back", idleUntil { chosen.status == 2 && !chosen.targetUri.isNullOrEmpty() })
        assertTrue(idleUntil { views.btnApply.visibility == View.VISIBLE })
        val header = { list().rootView.findViewById<View>(R.id.headerView) }
        assertEquals("the background page shows the generation", View.VISIBLE, header().visibility)
        views.btnApply.performClick()
        assertTrue(idleUntil { screen.isFinishing })
        assertTrue("the creator hears of the applied picture", idleUntil { header().visibility != View.VISIBLE })

        // Back on the creator, the AI row holds the picture; picked, it becomes the background.
        assertTrue(idleUntil { aiCell(2) != null })
        aiCell(2)!!.performClick()
        val model = ViewModelProvider(creator)[CreateThemeViewModel::class.java]
        assertTrue("the generated picture becomes the background", idleUntil { model.bgBitmapLiveData.value != null })
        assertEquals(chosen.targetUri, model.buildCompleteTheme(creator.trackSpec).theme.originalImagePath)
    }

    @Test
    fun generationIsQueriedWhenTheUploadAnswersAfterTheFirstPollRound() {
        DiyAiHelper.reset()
        val item = DiyBgAiItem(AiPicToPicFeatureItem("Anime", "", "anime", "Anime"), "content://photo")
        item.status = 1
        DiyAiHelper.currentItemLiveData.value = item
        // The task runs while the photo is still uploading: the first poll round (5 s) finds no prompt id yet.
        DiyAiHelper.setTaskActive(true)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        // The upload answers afterwards; polling goes on and asks the AI server for the result.
        item.promptId = "late-prompt"
        val queried = idleUntil { StubServers.ai.requests.any { it.path == "/v3/api/comfyAi/getGenerateImage" && it.query["promptId"] == "late-prompt" } }
        DiyAiHelper.reset()
        assertTrue("the result is queried", queried)
    }
}
