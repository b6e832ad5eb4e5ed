package standin.server

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.ByteBuffer
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder

/**
 * Base of the loopback stand-ins for the app's servers (JDK HttpServer on 127.0.0.1, a free port).
 * [start] sets the setting `server.<host>` (read by com.bralerix.request.ServerHosts) for each host
 * the stand-in replaces, so the app's requests to those hosts come here. [stop] leaves the setting
 * in place, so that while stopped the app's requests find no server here rather than going out.
 */
abstract class StubServer(private val hosts: List<String>) {
    private var server: HttpServer? = null
    val gson = Gson()

    /** Folder of the data files: stubs/server/data, or the folder the property stubs.data names. */
    val dataDir: File = File(System.getProperty("stubs.data") ?: "stubs/server/data")

    val baseUrl: String get() = "http://127.0.0.1:${server!!.address.port}"

    class Request(val method: String, val path: String, val query: Map<String, String>, val headers: Map<String, String>, val body: ByteArray)

    class Reply(val status: Int, val type: String, val body: ByteArray)

    /** The requests received, oldest first. */
    val requests = java.util.concurrent.CopyOnWriteArrayList<Request>()

    /** Answers one request; null gives 404. */
    abstract fun handle(request: Request): Reply?

    fun start(): StubServer {
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        http.createContext("/") { exchange -> serve(exchange) }
        http.start()
        server = http
        hosts.forEach { System.setProperty("server.$it", baseUrl) }
        return this
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun serve(exchange: HttpExchange) {
        val reply = try {
            val uri = exchange.requestURI
            val query = uri.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
                val pair = it.split('=', limit = 2)
                URLDecoder.decode(pair[0], "UTF-8") to URLDecoder.decode(pair.getOrElse(1) { "" }, "UTF-8")
            }
            val headers = exchange.requestHeaders.entries.associate { it.key.lowercase() to it.value.first() }
            val request = Request(exchange.requestMethod, uri.path, query, headers, exchange.requestBody.readBytes())
            requests.add(request)
            handle(request) ?: json(404, error("404", "no such path ${uri.path}"))
        } catch (e: Exception) {
            json(500, error("500", e.toString()))
        }
        exchange.responseHeaders.add("Content-Type", reply.type)
        exchange.sendResponseHeaders(reply.status, if (reply.body.isEmpty()) -1 else reply.body.size.toLong())
        exchange.responseBody.use { it.write(reply.body) }
    }

    fun json(status: Int, element: JsonElement) = Reply(status, "application/json; charset=utf-8", gson.toJson(element).toByteArray())

    /** The result envelope the models parse (errCode/errMessage/success/data). */
    fun ok(data: JsonElement?): Reply = json(200, JsonObject().apply {
        addProperty("errCode", "0")
        addProperty("errorCode", 0)
        addProperty("errMessage", "")
        addProperty("success", true)
        add("data", data)
    })

    fun error(code: String, message: String) = JsonObject().apply {
        addProperty("errCode", code)
        addProperty("errorCode", code.toIntOrNull() ?: -1)
        addProperty("errMessage", message)
        addProperty("success", false)
    }

    fun readJson(name: String): JsonObject = File(dataDir, name).reader().use { gson.fromJson(it, JsonObject::class.java) }

    companion object {
        /** A solid RGB PNG. */
        fun png(rgb: Int, width: Int, height: Int): ByteArray {
            val raw = ByteArrayOutputStream()
            repeat(height) {
                raw.write(0)
                repeat(width) { raw.write(rgb shr 16 and 0xff); raw.write(rgb shr 8 and 0xff); raw.write(rgb and 0xff) }
            }
            val idat = ByteArrayOutputStream().also { DeflaterOutputStream(it).use { d -> d.write(raw.toByteArray()) } }
            val out = ByteArrayOutputStream()
            out.write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
            fun chunk(type: String, body: ByteArray) {
                val crc = CRC32()
                out.write(ByteBuffer.allocate(4).putInt(body.size).array())
                val typed = type.toByteArray() + body
                out.write(typed)
                crc.update(typed)
                out.write(ByteBuffer.allocate(4).putInt(crc.value.toInt()).array())
            }
            chunk("IHDR", ByteBuffer.allocate(13).putInt(width).putInt(height).put(8).put(2).put(0).put(0).put(0).array())
            chunk("IDAT", idat.toByteArray())
            chunk("IEND", ByteArray(0))
            return out.toByteArray()
        }

        /** Key of a title: lower case, runs of other characters as one underscore. */
        fun keyOf(vararg parts: String) = parts.joinToString("_").lowercase().replace(Regex("[^a-z0-9]+"), "_").trim('_')
    }
}
