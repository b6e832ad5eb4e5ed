package standin.server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * Stand-in for the content servers the app names (the catalog of app.jalvovio.DatasetRemoteDataSource
 * at RequestManager.BASE_URL, the app config, the feature list, the partner placements and their
 * pages, the CDN). Answers from stubs/server/data/catalog.json: categories hold the resources in
 * the shapes the models parse; keys, pages and offsets are computed here. Files under /files/ come
 * from data/files, and /files/NAME.zip is data/packages/NAME zipped on request.
 */
class ContentServer : StubServer(HOSTS) {
    private val catalog by lazy { readJson("catalog.json") }

    /** Feedback records received, newest last. */
    val feedback = mutableListOf<JsonObject>()

    override fun handle(request: Request): Reply? {
        val path = request.path
        val parts = path.trim('/').split('/')
        val offset = request.query["offset"]?.toIntOrNull() ?: 0
        val size = (request.query["fetch_size"] ?: request.query["pageSize"])?.toIntOrNull() ?: 20
        return when {
            path.startsWith("/files/") -> file(path.removePrefix("/files/"))
            path == "/theme/interval_banner/keyboard2.png" -> file("preview/banner.png")
            path == "/scene" -> Reply(200, "text/html; charset=utf-8",
                "<html><body><h1>${request.query["sk"].orEmpty()}</h1></body></html>".toByteArray())
            path == "/api/v1/placement/get" -> placement(request)
            path == "/v1/utils/get_app_config" -> ok(catalog.getAsJsonObject("appConfig"))
            path == "/v1/utils/feature_list" -> ok(catalog.getAsJsonObject("featureList"))
            path == "/sounds/tapSounds" -> ok(JsonObject().apply { add("sound_list", resources("sound")) })
            path == "/v1/api/feedback/saveRecord" -> {
                feedback.add(gson.fromJson(String(request.body), JsonObject::class.java))
                ok(null)
            }
            parts.size >= 5 && parts[0] == "v1" && parts[1] == "api" -> catalog(parts.drop(2), offset, size)
            parts.size == 4 && parts[0] == "v1" && parts[1] == "stickers" -> stickerGroup(parts[2])
            else -> null
        }
    }

    /** /v1/api/{type}/page/{dataSet}, .../page/new/{dataSet}, .../category/[new/]{key}/resources,
     * .../resource/{key}, /wallpaper/{key}/resource, /page/title/{dataSet}. */
    private fun catalog(p: List<String>, offset: Int, size: Int): Reply? {
        val type = p[0]
        return when {
            type == "page" && p[1] == "title" -> page(p[2], offset, size)
            p[1] == "page" -> page(p.last(), offset, size)
            p[1] == "category" && p.last() == "resources" -> category(type, p[p.size - 2], offset, size)
            p[1] == "resource" -> resource(type, p[2])
            p.size == 3 && p[2] == "resource" -> resource(type, p[1])
            else -> null
        }
    }

    private fun categories(type: String): List<JsonObject> =
        catalog.getAsJsonObject("categories").getAsJsonArray(type)?.map { c ->
            (c as JsonObject).deepCopy().also { category ->
                val title = category.get("title").asString
                if (!category.has("key")) category.addProperty("key", keyOf(type, title))
                category.getAsJsonArray("items").forEach { item ->
                    item as JsonObject
                    if (!item.has("key")) item.addProperty("key", keyOf(type, item.get("title").asString))
                }
            }
        }.orEmpty()

    private fun resources(type: String): JsonArray = JsonArray().also { all ->
        categories(type).forEach { c -> c.getAsJsonArray("items").forEach { all.add(absolute(it)) } }
    }

    /** A page: the categories it names ("type/Title") as sections; offset and size count sections. */
    private fun page(dataSet: String, offset: Int, size: Int): Reply {
        val page = catalog.getAsJsonObject("pages").getAsJsonObject(dataSet)
            ?: return ok(JsonObject().apply { addProperty("offset", -1); add("sections", JsonArray()) })
        val all = page.getAsJsonArray("categories").mapNotNull { entry ->
            val (type, title) = entry.asString.split('/', limit = 2)
            categories(type).firstOrNull { it.get("title").asString == title }
        }
        val sections = JsonArray()
        all.drop(offset).take(size).forEach { sections.add(absolute(it)) }
        return ok(JsonObject().apply {
            addProperty("offset", if (offset + size < all.size) offset + size else -1)
            addProperty("title", page.get("title")?.asString ?: dataSet)
            addProperty("key", dataSet)
            add("sections", sections)
        })
    }

    /** One category as one section; offset and size count its items. */
    private fun category(type: String, key: String, offset: Int, size: Int): Reply {
        val category = categories(type).firstOrNull { it.get("key").asString == key }
        val items = category?.getAsJsonArray("items")?.toList().orEmpty()
        val sections = JsonArray()
        if (category != null && offset < items.size) {
            sections.add(absolute(category.deepCopy().apply {
                add("items", JsonArray().also { page -> items.drop(offset).take(size).forEach { page.add(it) } })
            }))
        }
        return ok(JsonObject().apply {
            addProperty("offset", if (offset + size < items.size) offset + size else -1)
            add("sections", sections)
        })
    }

    private fun resource(type: String, key: String): Reply {
        val item = resources(type).firstOrNull { (it as JsonObject).get("key").asString == key }
            ?: return json(404, error("404", "no $type $key"))
        return ok(JsonObject().apply { add("item", item) })
    }

    /** The stickers of one sticker pack, in the keyboard sticker panel's shape. */
    private fun stickerGroup(key: String): Reply {
        val pack = resources("sticker").firstOrNull { (it as JsonObject).get("key").asString == key } as JsonObject?
            ?: return json(404, error("404", "no sticker group $key"))
        val stickers = JsonArray()
        pack.getAsJsonObject("stickerContent").getAsJsonArray("stickerConfigs").forEach {
            val config = it as JsonObject
            val image = JsonObject().apply { add("url", config.get("url")) }
            stickers.add(JsonObject().apply {
                add("key", config.get("key"))
                add("name", pack.get("title"))
                add("icon", config.get("url"))
                add("preview", image)
                add("image", image)
            })
        }
        return ok(JsonObject().apply { add("stickers", stickers) })
    }

    private fun placement(request: Request): Reply {
        val sk = request.query["sk"].orEmpty()
        val entry = catalog.getAsJsonObject("placements").getAsJsonObject(sk)
            ?: return json(200, error("404", "no placement $sk"))
        return json(200, JsonObject().apply {
            addProperty("code", 0)
            add("data", absolute(entry.deepCopy().apply {
                addProperty("link", "$baseUrl/scene?sk=$sk&lzdid=${request.query["gaid"].orEmpty()}")
            }))
        })
    }

    private fun file(name: String): Reply? {
        val plain = File(dataDir, "files/$name")
        if (plain.isFile) return Reply(200, typeOf(name), plain.readBytes())
        if (name.startsWith("preview/")) return Reply(200, "image/png", png(name.hashCode() and 0xffffff, 8, 8))
        val folder = File(dataDir, "packages/" + name.removeSuffix(".zip"))
        if (!name.endsWith(".zip") || !folder.isDirectory) return null
        val bytes = ByteArrayOutputStream()
        ZipOutputStream(bytes).use { zip ->
            folder.walkTopDown().filter { it.isFile }.sortedBy { it.path }.forEach {
                zip.putNextEntry(ZipEntry(it.relativeTo(folder).invariantSeparatorsPath))
                zip.write(it.readBytes())
                zip.closeEntry()
            }
        }
        return Reply(200, "application/zip", bytes.toByteArray())
    }

    private fun typeOf(name: String) = when (name.substringAfterLast('.')) {
        "png" -> "image/png"
        "json" -> "application/json"
        "mp4" -> "video/mp4"
        "ttf" -> "font/ttf"
        "ogg" -> "audio/ogg"
        else -> "application/octet-stream"
    }

    /** A copy in which each "/files/..." path names this server. */
    private fun absolute(element: JsonElement): JsonElement = when {
        element is JsonObject -> JsonObject().also { copy -> element.entrySet().forEach { copy.add(it.key, absolute(it.value)) } }
        element is JsonArray -> JsonArray().also { copy -> element.forEach { copy.add(absolute(it)) } }
        element is JsonPrimitive && element.isString && element.asString.startsWith("/files/") -> JsonPrimitive(baseUrl + element.asString)
        else -> element
    }

    companion object {
        val HOSTS = listOf(
            "api.keyboard.example", "api.vendor.example", "cdn.themes.example",
            "aios.soinluck.com", "news.zephyrona.com", "explore.dreamscapea.com",
        )
    }
}
