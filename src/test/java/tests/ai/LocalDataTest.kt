package tests.ai

import app.db.source.AiChatDbHolder
import app.db.source.AiChatGetByKey
import com.bralerix.ai.chat.data.model.AiChatCountItem
import com.bralerix.ui.britenix.data.BritenixKbGroup
import com.bralerix.ui.britenix.data.BritenixProfile
import com.bralerix.ui.britenix.data.BritenixRecent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's Room database keeps the AI answer counts and the unlocked text-art packs. */
@RunWith(RobolectricTestRunner::class)
class LocalDataTest {

    /** The database outlives the test, and the keyboard's text-art page lists what it keeps: the rows put here go again. */
    @After
    fun forgetKept() = runBlocking(Dispatchers.IO) {
        AiChatDbHolder.database.britenixDao().run {
            listOf("p1", "p2").mapNotNull { getProfile(it) }.forEach { deleteProfile(it) }
            getKbGroups(2).filter { it.kbGroupKey == "g1" }.forEach { deleteKbGroup(it) }
            (getRecentList(1) + getRecentList(2)).filter { it.key in listOf("r1", "r2", "r3") }.forEach { deleteRecent(it) }
        }
    }

    @Test
    fun aiChatCountsAreSavedAndFoundByRole() = runBlocking(Dispatchers.IO) {
        val store = AiChatDbHolder.database.aiChatCountDao()
        assertNull(AiChatGetByKey("luna"))
        store.saveCountItem(AiChatCountItem("luna", "Luna", 1, 100L))
        store.saveCountItem(AiChatCountItem("luna", "Luna", 2, 200L))
        val found = AiChatGetByKey("luna")!!
        assertEquals(2, found.count)
        assertEquals(200L, found.time)
    }

    @Test
    fun britenixProfilesGroupsAndRecentsRoundTrip() = runBlocking(Dispatchers.IO) {
        val dao = AiChatDbHolder.database.britenixDao()
        dao.insertProfile(BritenixProfile("p1", 2, "g1", true, "[]", "Hearts", null))
        dao.insertProfile(BritenixProfile("p2", 1, "g2", true, null, "Cats", null))
        assertEquals(listOf("p1"), dao.getUnlockedProfiles(2).map { it.key })
        assertEquals("Hearts", dao.getProfile("p1")!!.title)
        assertEquals(listOf("p2"), dao.getProfilesInGroup("g2").map { it.key })

        dao.insertKbGroup(BritenixKbGroup("g1", 2, null, null))
        dao.upsertKbGroup(BritenixKbGroup("g1", 2, "tab", "Title"))
        assertEquals("Title", dao.getKbGroups(2).single().kbGroupTitle)

        dao.insertRecent(BritenixRecent("r1", 1, "(^_^)", 1L))
        dao.insertRecent(BritenixRecent("r2", 1, "(>_<)", 2L))
        dao.insertRecent(BritenixRecent("r3", 2, "(o_o)", 3L))
        assertEquals(listOf("r2", "r1"), dao.getRecentList(1).map { it.key })
    }
}
