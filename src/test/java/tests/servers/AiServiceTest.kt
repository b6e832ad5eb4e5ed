package tests.servers

import android.graphics.BitmapFactory
import ai.repository.AiRepository
import app.ai.AiRemoteDataSource
import com.bralerix.ai.chat.data.model.OpenAiChatGenerationRequestData
import com.bralerix.ai.chat.data.model.OpenAiChatGenerationRequestMsg
import com.bralerix.data.ai.data.AiRequestData
import java.io.File
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StubServers

/** A chat reply and a generated image come back from the AI service. */
@RunWith(RobolectricTestRunner::class)
class AiServiceTest {
    @Before
    fun startServers() = StubServers.start()

    @After
    fun stopServers() = StubServers.stop()

    @Test
    fun chatReplyAnswersTheLastMessage() = runBlocking {
        val request = OpenAiChatGenerationRequestData(
            "role_luna",
            listOf(OpenAiChatGenerationRequestMsg("user", "Hello there"), OpenAiChatGenerationRequestMsg("user", "What about rainbows"))
        )
        val reply = AiRepository.getAiChatGeneration(request)
        assertTrue(reply, reply.startsWith("Luna heard 3 word(s) in message 2"))
    }

    @Test
    fun generatedImageComesBackForTheUploadedPhoto() = runBlocking {
        val photo = File.createTempFile("photo", ".png").apply { writeBytes(standin.server.StubServer.png(0xFF0000, 4, 4)) }
        val style = AiRepository.getDiyBgAiFeatureList().first()
        val posted = AiRemoteDataSource.postAiRequest(AiRequestData(2, "a cat", style.featureStyle), photo)
        val promptId = posted?.data
        assertNotNull(promptId)
        val result = AiRemoteDataSource.getAIGenerateItem(promptId!!)
        val image = BitmapFactory.decodeStream(URL(result!!.url).openStream())
        assertTrue(image.width > 0)
    }
}
