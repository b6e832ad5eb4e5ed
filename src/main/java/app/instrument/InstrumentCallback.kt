/*
 * Clears the held InstrumentData when a response has no error and a true "success" value; a
 * JSONException leaves the data untouched.
 */
package app.instrument

import com.facebook.GraphRequest
import com.facebook.GraphRequest.Response as RequestResult
import org.json.JSONException

class InstrumentCallback(
    val instrumentData: InstrumentData
) : GraphRequest.b_2 {
    override fun a(response: RequestResult) {
        try {
            // 判断接口是否处理成功
            if (response.error == null && response.b?.getBoolean("success") == true) instrumentData.clear()
        } catch (ignore: JSONException) {
        }
    }
}
