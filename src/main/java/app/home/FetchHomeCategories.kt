/*
 * Loads the keyboard home screen's category tabs. It fetches the page data and the theme packs at
 * the same time, merges them into one list and publishes that list through the view model's
 * LiveData. The load state moves from LOADING to COMPLETE, or to ERROR.
 */
package app.home

import app.jalvovio.DatasetRemoteDataSource
import app.ui.holder2.LoadState
import app.wallpaper.repository.ThemeRepository
import com.bralerix.data.model.keyboard.HomeCategory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class FetchHomeCategories(private val viewModel: KeyboardHomeViewModel, private val scope: CoroutineScope){

    suspend fun fetch() {
        viewModel._state.value = LoadState.LOADING

        // Both requests start before either is awaited, so they run concurrently in scope.
        val dataRequest = scope.async {
            DatasetRemoteDataSource.getKeyboardPageData("kbtheme_main")
        }

        val superThemeTask = scope.async {
            ThemeRepository.fetchThemePacks()
        }

        val data = dataRequest.await()
        val superThemes = superThemeTask.await()
        // An empty page-data result counts as an error even when theme packs arrived, because
        // theme packs alone never produce categories.
        if (data.isNotEmpty()) {
            val categories = mutableListOf<HomeCategory>()
            data.forEach {
                categories.add(HomeCategory(it.key ?: "", it.title ?: ""))
            }
            if(superThemes != null){
                val superTheme = superThemes.firstOrNull()
                if(superTheme != null){
                    // Only the first theme pack is inserted, at index 1, right after the first
                    // page category; for example [A, B] becomes [A, S, B]. Index 1 is always in
                    // range because data is non-empty here.
                    categories.add(1, HomeCategory(superTheme.key ?: "", superTheme.title ?: "", "supertheme"))
                }
            }
            viewModel.categoriesLiveData.value = categories
            viewModel._state.value = LoadState.COMPLETE
        } else {
            viewModel._state.value = LoadState.ERROR
        }
    }
}
