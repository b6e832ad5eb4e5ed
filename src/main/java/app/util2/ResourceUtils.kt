package app.util2

import android.content.Context
import android.content.res.Resources
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

object ResourceUtils {

    /**
     * Lines are rejoined with '\n', so "a\r\nb" yields "a\nb\n".
     */
    fun readRawResource(context: Context, resourceId: Int): String {
        val sb = StringBuilder()
        try {
            val inputStream = context.resources.openRawResource(resourceId)
            val inputStreamReader = InputStreamReader(inputStream)
            BufferedReader(inputStreamReader).use { reader ->
                var line: String?
                while (reader.readLine().also { line = it } != null) {
                    sb.append(line)
                    sb.append('\n')
                }
            }
        } catch (e: IOException) {
            // Both failures are rethrown unchecked with the resource id in the message.
            throw RuntimeException("Could not open resource: $resourceId", e)
        } catch (e: Resources.NotFoundException) {
            throw RuntimeException("Resource not found: $resourceId", e)
        }
        return sb.toString()
    }

    /**
     * The default of a per-device value array: entries are "MANUFACTURER,MODEL:value" for single
     * devices and a plain "value" for the rest; the first plain entry is the default.
     */
    @JvmStatic
    fun getDefaultValue(res: Resources, arrayId: Int): String? =
        res.getStringArray(arrayId).firstOrNull { !it.contains(':') }
}
