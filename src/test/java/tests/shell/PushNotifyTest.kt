package tests.shell

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import app.push.notify.PushMsgNotifyTask
import com.bralerix.model.app.Item
import com.bralerix.ui.main.MainActivity
import com.bralerix.ui.themes.detail.ThemeDetailActivity
import com.smartcross.app.model.PushMsgContentSmartCrossList
import com.smartcross.app.model.PushMsgData
import en.d_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Push: a received push message becomes a notification, and its stored records are dropped; a tap on it
 * goes through the launcher to MainActivity, which opens the page the message names.
 */
@RunWith(RobolectricTestRunner::class)
class PushNotifyTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val manager get() = context.getSystemService(NotificationManager::class.java)

    private fun message(pubId: Long, endTime: String) = PushMsgData().apply {
        this.pubId = pubId
        msgType = 5
        startTime = "0"
        this.endTime = endTime
        content.smartCrossList.add(PushMsgContentSmartCrossList().apply {
            smart_cross_id = 7
            title = "Other app"
            pkgname = "com.example.other"
            open_type = 1
        })
        content.pushMsgNotification = PushMsgData.PushMsgNotification().apply {
            title = "New theme"
            subTitle = "Pink hearts"
        }
        save()
    }

    private fun notify(msgId: Long, data: PushMsgData) {
        PushMsgNotifyTask(context).execute(msgId, data).get()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun showsTheMessageAndDropsItsRecord() {
        notify(1L, message(11, Long.MAX_VALUE.toString()))
        val posted = shadowOf(manager).allNotifications
        assertEquals(1, posted.size)
        assertEquals("New theme", shadowOf(posted[0]).contentTitle.toString())
        assertTrue(d_2.find(PushMsgData::class.java, "PUB_ID = ?", "11").isNullOrEmpty())
    }

    @Test
    fun expiredOrRepeatedMessagesShowNothing() {
        notify(2L, message(12, "1"))
        assertEquals(0, shadowOf(manager).allNotifications.size)
        notify(3L, message(13, Long.MAX_VALUE.toString()))
        assertEquals(1, shadowOf(manager).allNotifications.size)
        manager.cancelAll()
        notify(3L, message(14, Long.MAX_VALUE.toString()))
        assertEquals(0, shadowOf(manager).allNotifications.size)
    }

    private fun themeMessage(pubId: Long, themeKey: String) = message(pubId, Long.MAX_VALUE.toString()).apply {
        content.pushMsgNotification.targetInfo.apply { targetType = 5; this.themeKey = themeKey }
    }

    /** A second message's notification opens its own theme, not the first's. */
    @Test
    fun aTapOpensTheThemePageItNames() {
        notify(5L, themeMessage(16, "first_theme"))
        notify(4L, themeMessage(15, "love_notes_1"))
        shadowOf(manager).allNotifications.single().contentIntent.send()
        shadowOf(Looper.getMainLooper()).idle()

        val launcher = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val main = Robolectric.buildActivity(MainActivity::class.java, StartPath.launch(launcher)).setup().get()
        StartPath.idle()
        val detail = generateSequence { shadowOf(main).nextStartedActivity }
            .first { it.component?.className == ThemeDetailActivity::class.java.name }
        assertEquals("love_notes_1", detail.getParcelableExtra<Item>("key_item")!!.key)
        assertEquals(15, detail.getIntExtra("key_push", 0))
    }
}
