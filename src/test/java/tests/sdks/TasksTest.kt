package tests.sdks

import android.os.Looper
import app.task2.TaskAwait
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import remoteconfig.RemoteConfigHelper
import remoteconfig.UpdateKeysCompleteListener

/** The app's uses of Task, TaskCompletionSource and its listeners run on the served Tasks library. */
@RunWith(RobolectricTestRunner::class)
class TasksTest {

    @Test
    fun awaitGetsResultsAndFailures() = runBlocking {
        val source = TaskCompletionSource<String>()
        val pending = async { TaskAwait.await(source.task) }
        yield()
        source.setResult("done")
        assertEquals("done", pending.await())

        val failed = runCatching { TaskAwait.await(Tasks.forException<String>(IllegalStateException("no"))) }
        assertEquals("no", failed.exceptionOrNull()?.message)
    }

    @Test
    fun updatedKeysAreDroppedFromTheCacheOnlyAfterASuccessfulTask() {
        RemoteConfigHelper.valueCache["new_theme"] = "0"
        var updates = 0
        RemoteConfigHelper.callbacks.add(object : RemoteConfigHelper.ConfigCallback {
            override fun onUpdated() {
                updates++
            }

            override fun onComplete() = Unit
        })

        Tasks.forException<Boolean>(IllegalStateException("fetch failed"))
            .addOnCompleteListener(UpdateKeysCompleteListener(setOf("new_theme")))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(RemoteConfigHelper.valueCache.containsKey("new_theme"))

        Tasks.forResult(true).addOnCompleteListener(UpdateKeysCompleteListener(setOf("new_theme")))
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(RemoteConfigHelper.valueCache.containsKey("new_theme"))
        assertEquals(1, updates)
    }
}
