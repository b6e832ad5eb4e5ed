package tests.diy

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import colors.FontSelectFragment
import com.google.android.material.tabs.TabLayout
import com.ikeyboard.theme.pink.rgb.heart.R
import com.quaberia.diy.theme.res.font.model.DiyFontInfoItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.server.StubServers
import theme.ui.CreateThemeViewModel
import java.io.File
import app.font.FontItem
import com.bralerix.data.model.font.FontInfo
import fontcenter.FontCenter
import fontdownload.FontCallback
import fontdownload.FontDownloader
import fontstore.FontRepository
import org.robolectric.RuntimeEnvironment

/** The creator's font tab lists the content server's fonts; a font picked is downloaded and becomes the theme's font. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
class FontPickTest {
    @Before
    fun startServers() = StubServers.start()

    @After
    fun stopServers() = StubServers.stop()

    @Test
    fun pickedFontBecomesTheThemeFont() {
        val creator = openCreator()
        creator.findViewById<TabLayout>(R.id.tab_layout).getTabAt(3)!!.select()
        var page: FontSelectFragment? = null
        val served = {
            page = creator.supportFragmentManager.fragments.filterIsInstance<FontSelectFragment>().firstOrNull()
            page?.view != null && page!!.fontAdapter.items.any { it is DiyFontInfoItem && it.info.font?.fontKey == "numbers" }
        }
        assertTrue("the font list comes from the content server", idleUntil(served))
        val position = page!!.fontAdapter.items.indexOfFirst { it is DiyFontInfoItem && it.info.font?.fontKey == "numbers" }
        val list = page!!.requireView().findViewById<RecyclerView>(R.id.recyclerList)
        idleUntil { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        val model = ViewModelProvider(creator)[CreateThemeViewModel::class.java]
        assertTrue("the font is downloaded and chosen", idleUntil { model.customTheme.font?.font?.fontKey == "numbers" })
        assertTrue(File(model.customTheme.font!!.font.enLocalPath).length() > 0)
        assertEquals(false, model.customTheme.hasDefaultFontStyle())
    }

    @Test
    fun aFontWhoseDownloadIsUnderwayReadsAsDownloading() {
        val app = RuntimeEnvironment.getApplication()
        val repository = FontCenter.repository
        FontCenter.repository = FontRepository(app)
        FontDownloader.instance = FontDownloader(app).apply { callbacks += object : FontCallback {} }
        try {
            val font = FontItem().apply { downloadUrl = "http://127.0.0.1/numbers.ttf" }
            assertEquals(FontInfo.STATUS_DOWNLOADING, FontInfo(font, app.packageName).updateStatus())
        } finally {
            FontDownloader.instance = null
            FontCenter.repository = repository
        }
    }
}
