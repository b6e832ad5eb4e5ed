package recommend

import app.jalvovio.BritenixRepository

/** Fetches the text art list for the view model's page key and publishes at most 10 items. */
internal class FetchTextArtCoroutine(
    private val viewModel: RecommendViewModel
) {
    //具体数据获取
    suspend fun fetch() {
        //Kaomoji数据
        val list = BritenixRepository.getOnlineBritenixList(viewModel.pageKey, 2, 0, 10)  //获取首页文本表情操作
        // 最多保留 10 条
        val results = if (list.size > 10) list.subList(0, 10) else list
        // Published even when empty, unlike the sticker and cool font fetches, and before
        // hasStickerLoadStarted is reset.
        viewModel.recommendItemsLiveData.value = viewModel.withMoreItem(results)

        viewModel.hasStickerLoadStarted = false
    }
}
