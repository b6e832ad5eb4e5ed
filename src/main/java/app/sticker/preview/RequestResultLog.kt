/*
 * Builds a log line reporting a request code and whether it succeeded.
 */
package app.sticker.preview

internal class RequestResultLog(val requestCode: Int, val isSuccess: Boolean) : () -> String {

    override fun invoke(): String {
        return "request code = $requestCode, isSuccess = $isSuccess"
    }

}
