/*
 * Decodes a JSON string into a MotABItem, printing the stack trace and returning MotABItem.empty()
 * on any exception.
 */
package remote

import kotlinx.serialization.json.Json
import com.garnera.wallpaper.model.MotABItem

object ParseMotItemCoroutine {
     fun parse(json:String):MotABItem {
        try {
             return  Json.Default.decodeFromString(MotABItem.serializer(),json)
        } catch (t: Exception) {
            t.printStackTrace()
        }
        return MotABItem.empty()
    }

}
