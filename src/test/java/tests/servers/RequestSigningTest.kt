package tests.servers

import app.jalvovio.DatasetRemoteDataSource
import kotlinx.coroutines.runBlocking
import okio.ByteString.Companion.encodeUtf8
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import signing.DeviceInfo
import standin.server.StubServers

/** Each catalog request carries the time stamp, the MD5 sign over the app key, version, device id and time, and the headers. */
@RunWith(RobolectricTestRunner::class)
class RequestSigningTest {
    @Before
    fun startServers() = StubServers.start()

    @After
    fun stopServers() = StubServers.stop()

    @Test
    fun catalogRequestsAreSigned() = runBlocking {
        DatasetRemoteDataSource.getKeyboardPageData("kbtheme_main")
        val request = StubServers.content.requests.last()
        val time = request.query.getValue("timestamp")
        val expected = "app_keyYOUR_APP_KEYapp_version304duid${DeviceInfo.deviceId}time_stamp$time".encodeUtf8().md5().hex()
        assertEquals(expected, request.query["sign"])
        assertEquals("111", request.headers["user-key"])
        assertEquals(DeviceInfo.getUserAgent(), request.headers["user-agent"])
    }
}
