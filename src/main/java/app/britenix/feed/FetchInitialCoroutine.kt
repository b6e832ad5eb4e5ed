/*
 * Makes the first load: it resolves query from selectedType once, reads the page at nextOffset,
 * and sets the loading and empty flags. On success it publishes the page with ads merged in and
 * moves nextOffset past it.
 */
package app.britenix.feed

import app.britenix.BritenixType
import app.jalvovio.BritenixRepository

internal suspend fun fetchInitialCoroutine(viewModel: BritenixListViewModel) {
    viewModel.apply {
        this.mutableLoading.value = true
        this.mutableEmpty.value = false

        if (this.query.isEmpty()) {
            // An unknown selectedType falls back to BRITENIX. The query is resolved once and then
            // reused.
            val type = BritenixType.values().firstOrNull {
                it.code == this.selectedType
            } ?: BritenixType.BRITENIX
            // A null category key leaves query empty, so the check below ends the load with the
            // empty state.
            this.query = BritenixRepository.getOnlineBritenixCategory(
                type, when (type) {
                    BritenixType.BRITENIX -> "britenix"
                    BritenixType.TEXT_ART -> "textart"
                    BritenixType.QUOTE -> "quote"
                }
            ).key ?: ""
        }
        if (query.isEmpty()) {
            this.mutableLoading.value = false
            this.mutableEmpty.value = true
            return
        }

        // fetch calls this only when nextOffset is 0, so the offset becomes the size of the first
        // page.
        val offline =
            BritenixRepository.getDefaultBritenixList(query, this.selectedType, this.nextOffset)
        this.mutableLoading.value = false

        if (offline.isEmpty()) {
            this.mutableEmpty.value = true
        } else {
            this.nextOffset += offline.size
            this.mutableItems.value = this.wrapperViewData(offline, this.selectedType)
        }
    }
}
