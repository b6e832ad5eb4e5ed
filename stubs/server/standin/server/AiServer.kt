package standin.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.security.MessageDigest
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartReader
import okio.Buffer

/**
 * Stand-in for the AI service of app/ai/AiApiService.kt (hosts wallpaper-backend.example and
 * api-backend.example). No model runs here: the assistant roles and image styles come from
 * stubs/server/data/ai.json, a chat reply is made from the request's own messages, and a
 * generated image is a small PNG whose colour and size are computed from the prompt, the style
 * and the uploaded photo.
 */
class AiServer : StubServer(HOSTS) {
    private val data by lazy { readJson("ai.json") }

    /** Generated images by prompt id. */
    private val images = mutableMapOf<String, ByteArray>()

    override fun handle(request: Request): Reply? {
        val path = request.path
        return when {
            path.startsWith("/v3/api/aiAssistant/page/") -> roles(path.substringAfterLast('/'), request)
            path == "/v3/api/aiAssistant/chat" -> chat(gson.fromJson(String(request.body), JsonObject::class.java))
            path == "/v3/api/comfyAi/listWorkflowStyle" -> ok(absoluteStyles())
            path == "/v3/api/comfyAi/generateImage" -> generate(request)
            path == "/v3/api/comfyAi/getGenerateImage" -> result(request.query["promptId"].orEmpty())
            path.startsWith("/images/") -> images[path.removePrefix("/images/").removeSuffix(".png")]
                ?.let { Reply(200, "image/png", it) }
            path.startsWith("/files/") -> Reply(200, "image/png", png(0x9C27B0, 8, 8))
            else -> null
        }
    }

    private fun roles(dataSet: String, request: Request): Reply {
        val offset = request.query["offset"]?.toIntOrNull() ?: 0
        val size = request.query["fetch_size"]?.toIntOrNull() ?: 20
        val sections = data.getAsJsonObject("roles").getAsJsonArray(dataSet) ?: JsonArray()
        val items = sections.flatMap { s -> (s as JsonObject).getAsJsonArray("items").map { s to it as JsonObject } }
        val page = items.drop(offset).take(size)
        val out = JsonArray()
        page.groupBy { it.first }.forEach { (section, list) ->
            out.add((section as JsonObject).deepCopy().apply {
                if (!has("key")) addProperty("key", keyOf(dataSet, get("title").asString))
                add("items", JsonArray().also { a -> list.forEach { a.add(role(it.second)) } })
            })
        }
        return ok(JsonObject().apply {
            addProperty("offset", if (offset + size < items.size) offset + size else -1)
            add("sections", out)
        })
    }

    private fun role(item: JsonObject) = item.deepCopy().apply {
        if (!has("key")) addProperty("key", keyOf("role", get("title").asString))
        addProperty("thumbUrl", "$baseUrl/files/preview/${get("key").asString}.png")
    }

    private fun roleName(key: String?): String =
        data.getAsJsonObject("roles").entrySet().flatMap { it.value.asJsonArray }
            .flatMap { (it as JsonObject).getAsJsonArray("items") }.map { role(it as JsonObject) }
            .firstOrNull { it.get("key").asString == key }?.get("title")?.asString ?: "Assistant"

    /** The reply answers the last user message, naming the role and the turn. */
    private fun chat(body: JsonObject): Reply {
        val messages = body.getAsJsonArray("messages") ?: JsonArray()
        val turns = messages.count { (it as JsonObject).get("role")?.asString == "user" }
        val last = messages.lastOrNull { (it as JsonObject).get("role")?.asString == "user" }
            ?.asJsonObject?.get("content")?.asString.orEmpty().trim()
        val words = last.split(Regex("\\s+")).filter { it.isNotEmpty() }
        val reply = if (words.isEmpty()) "${roleName(body.get("roleKey")?.asString)} is listening. Say something?"
        else "${roleName(body.get("roleKey")?.asString)} heard ${words.size} word(s) in message $turns: " +
                "\"$last\". Tell me more about \"${words.maxBy { it.length }}\"."
        return ok(JsonObject().apply {
            add("message", JsonObject().apply {
                addProperty("role", "assistant")
                addProperty("content", reply)
            })
        })
    }

    private fun absoluteStyles() = JsonArray().also { out ->
        data.getAsJsonArray("styles").forEach { s ->
            out.add((s as JsonObject).deepCopy().apply {
                addProperty("stylePreview", "$baseUrl/files/preview/${keyOf(get("style").asString)}.png")
            })
        }
    }

    /** Reads the form (type, positive, style, promptId and the photo) and makes the image. */
    private fun generate(request: Request): Reply {
        val boundary = request.headers["content-type"]?.toMediaTypeOrNull()?.parameter("boundary")
            ?: return json(400, error("400", "multipart body expected"))
        val fields = mutableMapOf<String, String>()
        var photo = ByteArray(0)
        MultipartReader(Buffer().write(request.body), boundary).use { reader ->
            while (true) {
                val part = reader.nextPart() ?: break
                val disposition = part.headers["Content-Disposition"].orEmpty()
                val name = Regex("name=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1).orEmpty()
                val bytes = part.body.readByteArray()
                if (disposition.contains("filename=")) photo = bytes else fields[name] = String(bytes)
            }
        }
        val style = fields["style"].orEmpty()
        if (data.getAsJsonArray("styles").none { (it as JsonObject).get("style").asString == style }) {
            return json(200, error("1", "unknown style $style"))
        }
        val digest = MessageDigest.getInstance("SHA-1")
        listOf(fields["type"], fields["positive"], style).forEach { digest.update(it.orEmpty().toByteArray()) }
        digest.update(photo)
        val hash = digest.digest()
        val id = fields["promptId"] ?: hash.joinToString("") { "%02x".format(it) }.take(16)
        val colour = ((hash[0].toInt() and 0xff) shl 16) or ((hash[1].toInt() and 0xff) shl 8) or (hash[2].toInt() and 0xff)
        val side = 8 + photo.size % 8
        images[id] = png(colour, side, side)
        return ok(com.google.gson.JsonPrimitive(id))
    }

    private fun result(promptId: String): Reply = ok(JsonObject().apply {
        addProperty("promptId", promptId)
        if (promptId in images) {
            addProperty("url", "$baseUrl/images/$promptId.png")
            addProperty("status", 2)
        } else {
            addProperty("status", 3)
            addProperty("isFailed", true)
        }
    })

    companion object {
        val HOSTS = listOf("wallpaper-backend.example", "api-backend.example")
    }
}
