package tests.servers

import app.home.FetchHomeCategories
import app.home.KeyboardHomeViewModel
import app.ui.holder2.LoadState
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StubServers

/** The home's theme categories come from the content server; with it stopped the home shows its error state. */
@RunWith(RobolectricTestRunner::class)
class ContentCatalogTest {
    @Before
    fun startServers() = StubServers.start()

    @After
    fun stopServers() = StubServers.stop()

    @Test
    fun homeCategoriesFillFromTheContentServer() = runBlocking {
        val viewModel = KeyboardHomeViewModel()
        FetchHomeCategories(viewModel, this).fetch()
        assertEquals(LoadState.COMPLETE, viewModel.state.value)
        // The page's categories in order, with the first theme pack category second.
        assertEquals(listOf("kbtheme_hot", "pack_love", "theme_cute", "kbtheme_new"), viewModel.categories.value!!.map { it.key })
    }

    @Test
    fun withTheServerStoppedTheHomeShowsItsErrorState() = runBlocking {
        StubServers.stop()
        val viewModel = KeyboardHomeViewModel()
        FetchHomeCategories(viewModel, this).fetch()
        assertEquals(LoadState.ERROR, viewModel.state.value)
    }
}
