/*
 * Maps leading file bytes, as upper-case hex, to image extensions, and turns byte arrays into hex
 * text.
 */
package app.util2

object ImageTypeUtils {

    val HEADER_TO_EXTENSION: Map<String, String> = mapOf(
        "FFD8FF" to "jpg",
        "89504E" to "png",
        "474946" to "gif",
        "524946" to "webp",
        "000001" to "ico",
        "424D36" to "bmp",
        "00000A" to "tga",
        "49492A" to "tif",
    )

    fun toHexString(bs: ByteArray): String {
        if (bs.isEmpty()) {
            return ""
        }

        val sb = StringBuilder()
        for (b in bs) {
            // Each byte becomes two lower-case digits, negative bytes included: bytes 0x0A and
            // 0xFF give "0aff".
            val hex = String.format("%02x", b)
            sb.append(hex)
        }
        return sb.toString()
    }
}
