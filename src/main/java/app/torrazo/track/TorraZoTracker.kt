/*
 * Collects analytics for the DIY theme editor and its AI background pages in one shared singleton.
 * rememberSelection, usually reached through trackRsClick, stores the last category and title for
 * each tab in tabStates and the chosen title for each part. Later next, unlock, apply and save
 * events read that state back and join tabs, categories and titles with underscores into extras on
 * a spec from newBaseSpec. updatePageInfo should run first so that newBaseSpec copies the right
 * page name, and resetState returns everything to its defaults. Each event goes to TrackReporter,
 * either directly or through a block that one of the fill helpers invokes.
 */
package app.torrazo.track

import app.track.TrackReporter
import app.track.UnlockType
import app.util2.StringUtils
import com.quaberia.diy.theme.ai.data.DiyBgAiItem
import com.bralerix.plugin.track.TrackSpec

object TorraZoTracker {

    // region — State

    var pageName: String = ""
    var source: String = ""
    /**
     * Sent only as the test_group extra of tab show events, and set from the page spec in
     * updatePageInfo.
     */
    private var testGroup: String = ""

    /**
     * Titles of the current choice for each part, sent by addTitleExtras. The button, effect and
     * sound titles start non-empty, so they are reported before the user picks anything, while
     * background is left out until one is chosen.
     */
    var titleBackground: String = ""
    var titleButton: String = "button_default1"
    var titleEffect: String = "animation_default"
    var titleSound: String = "sound_off"

    var selectionCount = 0

    /**
     * Holds the last category and title chosen for each tab name, keyed by the output of
     * resTypeToString, and a later selection on the same tab replaces the earlier one. Because
     * this is a HashMap, its iteration order, and so the order of the joined tab strings, does not
     * follow the order of selection.
     */
    private val tabStates = HashMap<String, ReportEvent>()
    /**
     * Holds resType numbers as strings, such as "1", not tab names. This way each tab's show event
     * is reported at most once until the set is cleared or replaced.
     */
    private val shownTabs = HashSet<String>(5)
    val unlockedTabs = HashSet<String>(5)

    // endregion

    // region — Public API

    fun resetState() {
        // Restores the same defaults the fields are declared with, so the reused singleton reports
        // a new session as if it were freshly created.
        pageName = ""
        source = ""
        testGroup = ""
        titleBackground = ""
        titleButton = "button_default1"
        titleEffect = "animation_default"
        titleSound = "sound_off"
        selectionCount = 0
        tabStates.clear()
        shownTabs.clear()
        unlockedTabs.clear()
    }

    fun clearBackgroundTab() {
        // Blanks the background entry instead of removing it, so joined reports still list the
        // background tab but skip its category and title. titleBackground is left unchanged.
        tabStates["background"]?.let { reportEvent ->
            reportEvent.category = ""
            reportEvent.title = ""
        }
    }

    /**
     * Builds a standalone page spec with key, title and isTp preset to "0". Unlike newBaseSpec, it
     * takes the page name from the argument rather than from the stored field.
     */
    @JvmStatic
    fun createPageSpec(pageName: String): TrackSpec {
        return TrackSpec().apply {
            this.pageName = pageName
            this.key = "0"
            this.title = "0"
            this.isTp = "0"
        }
    }

    /**
     * Should run before any event method, because newBaseSpec copies pageName when a spec is
     * created and trackTabShow sends testGroup; until this runs, both are empty strings.
     */
    fun updatePageInfo(track: TrackSpec) {
        this.pageName = track.pageName
        this.source = track.getExtra("source")
        this.testGroup = track.getExtra("test_group")
    }

    fun rememberSelection(resType: Int, category: String?, title: String?) {
        // Any resType other than 1 to 4 falls to "background". For example, rememberSelection(7,
        // null, "x") stores background as ("", "x") and sets titleBackground to "x".
        val tab = resTypeToString(resType)
        // Null category or title become empty strings, which the join helpers then skip through
        // their isNotEmpty checks.
        val safeCategory = category.orEmpty()
        val safeTitle = title.orEmpty()
        tabStates[tab] = ReportEvent(safeCategory, safeTitle)
        when (resType) {
            1 -> titleButton = safeTitle
            2 -> titleSound = safeTitle
            4 -> titleEffect = safeTitle
            // Font gets a tabStates entry but has no title field, so its title reaches reports
            // only through the joined title extra.
            3 -> Unit
            else -> titleBackground = safeTitle
        }
    }

    fun trackTabShow(resType: Int) {
        val tabName = resTypeToString(resType)
        // The check here and the add after reporting both use resType.toString(), the same form
        // that setShownTabs writes. A second call for the same resType therefore returns before
        // reporting.
        if (shownTabs.contains(resType.toString())) return
        newBaseSpec().apply {
            putExtra("tab", tabName)
            putExtra("test_group", testGroup)
            TrackReporter.reportWithOperate("diy_theme_page", "show", this)
        }
        shownTabs.add(resType.toString())
    }

    fun trackRsClick(resType: Int, category: String?, title: String?) {
        newBaseSpec().apply {
            putExtra("tab", resTypeToString(resType))
            // A null or empty category is left out rather than sent as an empty extra, while the
            // title is always set, with null becoming empty.
            if (!category.isNullOrEmpty()) {
                putExtra("category", category)
            }
            this.title = title.orEmpty()
            TrackReporter.reportWithOperate("diy_theme_page", "rs_click", this)
        }
        // The click is reported before it is stored. Storing it lets later next, unlock, apply and
        // save events include this tab.
        rememberSelection(resType, category, title)
    }

    fun trackNextClick(resType: Int) {
        newBaseSpec().apply {
            // The lambda's this is the same object passed as spec. Here tab is put a second time,
            // after the helper has already put the joined tab names, while category and title stay
            // as joined.
            fillTabsAndInvoke(this) { spec ->
                spec.putExtra("tab", resTypeToString(resType))
                addTitleExtras(this)
                TrackReporter.report("diy_theme_page", "next_click", spec)
            }
        }
    }

    fun trackUnlockClick(needUnlockType: UnlockType) {
        // buildTabSpec joins every stored tab, category and title. cost_cnt is "0" for VIP unlocks
        // and "1" for any other type.
        buildTabSpec().apply {
            putExtra("unlock_list", "ad")
                .putExtra("unlock_type", needUnlockType.key)
            putExtra("cost_cnt", if (needUnlockType == UnlockType.VIP) "0" else "1")
            TrackReporter.reportWithOperate("diy_theme_page", "unlock", this)
        }
    }

    fun trackUnlockAd(needUnlockType: UnlockType) {
        newBaseSpec().apply {
            putExtra("unlock_list", "ad")
                .putExtra("unlock_type", needUnlockType.key)
            putExtra("cost_cnt", if (needUnlockType == UnlockType.VIP) "0" else "1")
            // Only tab and category are joined here, so titles are sent solely through the title
            // extras added inside the block.
            fillTabNamesAndInvoke(this) { spec ->
                addTitleExtras(this)
                TrackReporter.reportWithOperate("diy_theme_page", "apply", spec)
            }
        }
    }

    fun trackUnlockWithSet(needUnlockType: UnlockType, listSet: Set<String>) {
        newBaseSpec().apply {
            putExtra("unlock_list", "ad")
                .putExtra("unlock_type", needUnlockType.key)
            putExtra("cost_cnt", if (needUnlockType == UnlockType.VIP) "0" else "1")
            // Joins only the tabs whose resType is in listSet. An empty listSet falls back to
            // every stored tab through fillTabNamesAndInvoke.
            fillCategoriesAndInvoke(this, listSet) { spec ->
                addTitleExtras(spec)
                TrackReporter.reportWithOperate("diy_theme_unlock_page", "apply_click", spec)
            }
        }
    }

    /** The unlock sheet's save button: [count] parts unlocked, [listSet] their resTypes. */
    fun trackSaveWithSet(count: Int, listSet: Set<String>) {
        // Unlike the other unlock events, no unlock_type or cost_cnt is put on this spec.
        val spec = newBaseSpec()
        spec.putExtra("unlock_list", "ad")
        spec.putExtra("cnt", count.toString())
        // An empty listSet makes fillUnlockedAndInvoke join all stored tabs with their titles. The
        // finished spec is then handed to UnlockPageSaveClickTracker as the block.
        fillUnlockedAndInvoke(spec, listSet, UnlockPageSaveClickTracker)
    }

    fun trackApplyClick(needUnlockType: UnlockType, listSet: Set<String>) {
        newBaseSpec().apply {
            // The joined extras are put only when a selection is stored and listSet is non-empty.
            // Otherwise the event carries just the unlock and title extras.
            if (tabStates.isNotEmpty() && listSet.isNotEmpty()) {
                val tabBuilder = StringBuilder()
                val categoryBuilder = StringBuilder()
                val titleBuilder = StringBuilder()
                listSet.forEachIndexed { index, resType ->
                    val str = resTypeToString(resType.toInt())
                    val reportEvent = tabStates[str]
                    // lastOne is true at every index except the final one, so underscores fall
                    // between entries. For example, listSet ["1","2"] with both stored gives tab
                    // "button_background_sound".
                    val lastOne = index != listSet.size - 1
                    reportEvent?.let { report ->
                        tabBuilder.append(str)
                        if (lastOne) tabBuilder.append("_")
                        if (report.category.isNotEmpty()) {
                            categoryBuilder.append(report.category)
                            if (lastOne) categoryBuilder.append("_")
                        }
                        if (report.title.isNotEmpty()) {
                            titleBuilder.append(report.title)
                            if (lastOne) titleBuilder.append("_")
                        }
                    }
                }
                // A skipped final entry leaves a separator at the end. For example, listSet
                // ["1","3"] with no font stored builds "button_background_", which passes through
                // removeTrailingUnderscore before being put.
                putExtra("tab", StringUtils.removeTrailingUnderscore(tabBuilder).toString())
                putExtra("category", StringUtils.removeTrailingUnderscore(categoryBuilder).toString())
                putExtra("title", StringUtils.removeTrailingUnderscore(titleBuilder).toString())
            }
            putExtra("unlock_list", "ad")
                .putExtra("unlock_type", needUnlockType.key)
            putExtra("cost_cnt", if (needUnlockType == UnlockType.VIP) "0" else "1")
            addTitleExtras(this)
            TrackReporter.report("diy_theme_page", "apply_click", this)
        }
    }

    fun trackAiInquire(aiState: DiyBgAiItem, useTime: Int) {
        newBaseSpec().apply {
            putExtra("status", aiState.statusOf())
            // The item is reached through a nullable reference, so a missing item or description
            // sends an empty name.
            putExtra("name", aiState.item?.featureDesc.orEmpty())
            putExtra("time", useTime.toString())
            TrackReporter.report("ai_progress", "inquire", this)
        }
    }

    /**
     * Takes a nullable item, unlike trackAiInquire and trackAiFailed. A null item reports status
     * "empty" and an empty name.
     */
    fun trackAiApplyClick(aiState: DiyBgAiItem?) {
        newBaseSpec().apply {
            putExtra("status", aiState.statusOf())
            putExtra("name", aiState?.item?.featureDesc.orEmpty())
            TrackReporter.report("ai_unlock_page", "apply_click", this)
        }
    }

    fun trackAiExitClick(aiState: DiyBgAiItem?) {
        newBaseSpec().apply {
            putExtra("status", aiState.statusOf())
            putExtra("name", aiState?.item?.featureDesc.orEmpty())
            TrackReporter.report("ai_unlock_page", "exit_click", this)
        }
    }

    /**
     * Carries the same extras as trackAiInquire, including the elapsed time, but is sent as the
     * failed event of ai_unlock_page.
     */
    fun trackAiFailed(aiState: DiyBgAiItem, useTime: Int) {
        newBaseSpec().apply {
            putExtra("status", aiState.statusOf())
            putExtra("name", aiState.item?.featureDesc.orEmpty())
            putExtra("time", useTime.toString())
            TrackReporter.report("ai_unlock_page", "failed", this)
        }
    }

    fun trackAiNextClick(aiState: DiyBgAiItem?) {
        newBaseSpec().apply {
            putExtra("status", aiState.statusOf())
            putExtra("name", aiState?.item?.featureDesc.orEmpty())
            TrackReporter.report("ai_unlock_page", "next_click", this)
        }
    }

    fun trackAiRegenerateClick(aiState: DiyBgAiItem?) {
        newBaseSpec().apply {
            putExtra("status", aiState.statusOf())
            putExtra("name", aiState?.item?.featureDesc.orEmpty())
            TrackReporter.report("ai_unlock_page", "regenerate_click", this)
        }
    }

    /**
     * The parameter is non-null, yet the item inside it may still be null, which gives an empty
     * name.
     */
    fun trackAiShow(aiState: DiyBgAiItem) {
        newBaseSpec().apply {
            putExtra("status", aiState.statusOf())
            putExtra("name", aiState.item?.featureDesc.orEmpty())
            TrackReporter.report("ai_unlock_page", "show", this)
        }
    }

    /**
     * Differs from trackAiUnlockClick only in the event name, and both carry just status and name.
     */
    fun trackAiUnlock(aiState: DiyBgAiItem?) {
        newBaseSpec().apply {
            putExtra("status", aiState.statusOf())
            putExtra("name", aiState?.item?.featureDesc.orEmpty())
            TrackReporter.report("ai_unlock_page", "unlock", this)
        }
    }

    fun trackAiUnlockClick(aiState: DiyBgAiItem?) {
        newBaseSpec().apply {
            putExtra("status", aiState.statusOf())
            putExtra("name", aiState?.item?.featureDesc.orEmpty())
            TrackReporter.report("ai_unlock_page", "unlock_click", this)
        }
    }

    // endregion

    // region — Private

    fun newBaseSpec(): TrackSpec = TrackSpec().apply {
        // Copies the page name at call time, so specs built before updatePageInfo keep the empty
        // default.
        pageName = this@TorraZoTracker.pageName
    }

    /**
     * Joins the same way as fillTabsAndInvoke but returns the spec instead of invoking a block.
     * With no stored selections, the spec carries only the page name.
     */
    fun buildTabSpec(): TrackSpec {
        return newBaseSpec().apply {
            if (tabStates.isNotEmpty()) {
                val tabBuilder = StringBuilder()
                val categoryBuilder = StringBuilder()
                val titleBuilder = StringBuilder()

                tabStates.entries.forEachIndexed { index, entry ->
                    val tab = entry.key
                    val report = entry.value
                    // lastTab is true for every entry except the final one, so separators go
                    // between entries.
                    val lastTab = index != tabStates.size - 1
                    tabBuilder.append(tab)
                    if (lastTab) tabBuilder.append("_")
                    if (report.category.isNotEmpty()) {
                        categoryBuilder.append(report.category)
                        if (lastTab) categoryBuilder.append("_")
                    }
                    if (report.title.isNotEmpty()) {
                        titleBuilder.append(report.title)
                        if (lastTab) titleBuilder.append("_")
                    }
                }

                // Empty categories and titles are skipped, so the three strings can differ in
                // length. For example, background ("nature","sky") followed by sound ("","off")
                // builds tab "background_sound", category "nature_" and title "sky_off", and the
                // category then goes through removeTrailingUnderscore.
                putExtra("tab", StringUtils.removeTrailingUnderscore(tabBuilder).toString())
                putExtra("category", StringUtils.removeTrailingUnderscore(categoryBuilder).toString())
                putExtra("title", StringUtils.removeTrailingUnderscore(titleBuilder).toString())
            }
        }
    }

    fun fillTabsAndInvoke(spec: TrackSpec, block: (TrackSpec) -> Unit) {
        // With nothing stored, the block still runs on the unchanged spec, so the event is
        // reported without tab, category or title extras.
        if (tabStates.isEmpty()) {
            block.invoke(spec)
            return
        }

        val tabBuilder = StringBuilder()
        val categoryBuilder = StringBuilder()
        val titleBuilder = StringBuilder()

        tabStates.entries.forEachIndexed { index, entry ->
            val tab = entry.key
            val report = entry.value
            val lastTab = index != tabStates.size - 1
            tabBuilder.append(tab)
            if (lastTab) tabBuilder.append("_")
            if (report.category.isNotEmpty()) {
                categoryBuilder.append(report.category)
                if (lastTab) categoryBuilder.append("_")
            }
            if (report.title.isNotEmpty()) {
                titleBuilder.append(report.title)
                if (lastTab) titleBuilder.append("_")
            }
        }

        spec.putExtra("tab", StringUtils.removeTrailingUnderscore(tabBuilder).toString())
        spec.putExtra("category", StringUtils.removeTrailingUnderscore(categoryBuilder).toString())
        spec.putExtra("title", StringUtils.removeTrailingUnderscore(titleBuilder).toString())

        // The block runs after the joined extras are put, so it can add further extras before
        // reporting.
        block.invoke(spec)
    }

    /**
     * Joins only tab names and categories, never titles.
     */
    fun fillTabNamesAndInvoke(spec: TrackSpec, block: (TrackSpec) -> Unit) {
        if (tabStates.isEmpty()) {
            block.invoke(spec)
            return
        }

        val tabBuilder = StringBuilder()
        val categoryBuilder = StringBuilder()

        tabStates.entries.forEachIndexed { index, entry ->
            val tab = entry.key
            val report = entry.value
            val lastTab = index != tabStates.size - 1

            tabBuilder.append(tab)
            if (lastTab) tabBuilder.append("_")

            if (report.category.isNotEmpty()) {
                categoryBuilder.append(report.category)
                if (lastTab) categoryBuilder.append("_")
            }
        }

        spec.putExtra("tab", StringUtils.removeTrailingUnderscore(tabBuilder).toString())
        spec.putExtra("category", StringUtils.removeTrailingUnderscore(categoryBuilder).toString())
        block.invoke(spec)
    }

    fun fillCategoriesAndInvoke(spec: TrackSpec, listSet: Set<String>, block: (TrackSpec) -> Unit) {
        // An empty listSet means no restriction, so all stored tabs are joined without titles.
        if (listSet.isEmpty()) {
            fillTabNamesAndInvoke(spec, block)
            return
        }

        val tabBuilder = StringBuilder()
        val categoryBuilder = StringBuilder()

        // Entries follow listSet's iteration order. Each value must parse as an Int, and values
        // with no stored selection add nothing.
        listSet.forEachIndexed { index, value ->
            val resType = resTypeToString(value.toInt())
            val reportEvent = tabStates[resType]
            // need is true at every index except the last. If the last value has no stored
            // selection, the earlier separator stays at the end of the string.
            val need = index != listSet.size - 1

            if (reportEvent != null) {
                tabBuilder.append(resType)
                if (need) tabBuilder.append("_")
                if (reportEvent.category.isNotEmpty()) {
                    categoryBuilder.append(reportEvent.category)
                    if (need) categoryBuilder.append("_")
                }
            }
        }

        spec.putExtra("tab", StringUtils.removeTrailingUnderscore(tabBuilder).toString())
        spec.putExtra("category", StringUtils.removeTrailingUnderscore(categoryBuilder).toString())
        block.invoke(spec)
    }

    fun fillUnlockedAndInvoke(spec: TrackSpec, unlockedTypes: Set<String>, block: (TrackSpec) -> Unit) {
        // An empty set falls back to joining all stored tabs, categories and titles.
        if (unlockedTypes.isEmpty()) {
            fillTabsAndInvoke(spec, block)
            return
        }

        val tabBuilder = StringBuilder()
        val categoryBuilder = StringBuilder()
        val titleBuilder = StringBuilder()

        // Works like fillCategoriesAndInvoke but also joins titles, limited to the resTypes in
        // unlockedTypes.
        unlockedTypes.forEachIndexed { index, value ->
            val resType = resTypeToString(value.toInt())
            val reportEvent = tabStates[resType]
            val lastTab = index != unlockedTypes.size - 1

            if (reportEvent != null) {
                tabBuilder.append(resType)
                if (lastTab) tabBuilder.append("_")
                if (reportEvent.category.isNotEmpty()) {
                    categoryBuilder.append(reportEvent.category)
                    if (lastTab) categoryBuilder.append("_")
                }
                if (reportEvent.title.isNotEmpty()) {
                    titleBuilder.append(reportEvent.title)
                    if (lastTab) titleBuilder.append("_")
                }
            }
        }

        spec.putExtra("tab", StringUtils.removeTrailingUnderscore(tabBuilder).toString())
        spec.putExtra("category", StringUtils.removeTrailingUnderscore(categoryBuilder).toString())
        spec.putExtra("title", StringUtils.removeTrailingUnderscore(titleBuilder).toString())

        block.invoke(spec)
    }

    fun addTitleExtras(spec: TrackSpec) {
        // Each title is sent only when non-empty, so an empty or null title given to
        // rememberSelection drops that extra.
        if (titleBackground.isNotEmpty()) spec.putExtra("title_background", titleBackground)
        if (titleButton.isNotEmpty()) spec.putExtra("title_button", titleButton)
        if (titleEffect.isNotEmpty()) spec.putExtra("title_effect", titleEffect)
        if (titleSound.isNotEmpty()) spec.putExtra("title_sound", titleSound)
    }

    // Maps a resource type to the tab name used in reports.
    private fun resTypeToString(resType: Int): String = when (resType) {
        // Every unknown resType, including 0 and negatives, becomes "background", so several
        // resTypes can share one tabStates entry.
        1 -> "button_background"
        2 -> "sound"
        3 -> "font"
        4 -> "special_effect"
        else -> "background"
    }

    /** Marks the tabs as shown, so their show event is not reported again. */
    fun setShownTabs(tabs: Collection<String>) {
        // Replaces the set rather than merging into it. Entries must be resType strings such as
        // "1", the form that trackTabShow checks.
        shownTabs.clear()
        shownTabs.addAll(tabs)
    }

    @JvmName("statusOfItem")
    fun statusOf(item: DiyBgAiItem?): String = item.statusOf()

    /**
     * Status 2 counts as "ready" only while the item is not selected. A null item, or any status
     * besides 1, 2 and 3, gives "empty".
     */
    private fun DiyBgAiItem?.statusOf(): String = when (this?.status) {
        1 -> "generating"
        2 -> if (this?.isSelected == true) "empty" else "ready"
        3 -> "failed"
        else -> "empty"
    }

    // endregion
}
