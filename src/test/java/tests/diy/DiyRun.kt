package tests.diy

import android.os.Looper
import androidx.core.content.FileProvider
import app.diy.background.DiyBackgroundFragment
import androidx.recyclerview.widget.RecyclerView
import app.torrazo.track.TorraZoTracker
import com.ikeyboard.theme.pink.rgb.heart.R
import com.quaberia.diy.theme.create.CreateThemeActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tests.waitFor
import java.time.Duration

/** Lets the main looper run, its clock too (the screens' delays and click debounce), until [check] holds or tests.waitFor gives up (30 s). */
internal fun idleUntil(check: () -> Boolean): Boolean {
    waitFor {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        check()
    }
    return check()
}

/** The creator, opened with the intent the home tab's DIY entry builds (HomeTabFragment.onCreateTheme), on its background page. */
internal fun openCreator(): CreateThemeActivity {
    // FileProvider keeps in a static cache the folders of the first test that used it; each test has folders of its own.
    (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    val intent = CreateThemeActivity.buildIntent(RuntimeEnvironment.getApplication(), TorraZoTracker.createPageSpec("Home"), false)
    val creator = Robolectric.buildActivity(CreateThemeActivity::class.java, intent).setup().get()
    idleUntil { creator.supportFragmentManager.fragments.any { it is DiyBackgroundFragment && it.isResumed } }
    return creator
}

/** The creator's background page, once its list shows row [row]. */
internal fun backgroundPage(creator: CreateThemeActivity, row: Int): DiyBackgroundFragment {
    var page: DiyBackgroundFragment? = null
    idleUntil {
        page = creator.supportFragmentManager.fragments.filterIsInstance<DiyBackgroundFragment>().firstOrNull()
        (page?.view?.findViewById<RecyclerView>(R.id.recyclerList)?.childCount ?: 0) > row
    }
    return page!!
}
