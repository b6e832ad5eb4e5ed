/*
 * Formats a native ad's main image size, whether it has a media view, its image count and its main
 * image URL into one diagnostic line, built only when the object is invoked as a function.
 */
package app.nativead.shower

import android.view.View
import app.tasks.StringBuilderFactory

class NativeAdDetailMessage(
    private val mainImageWidth: Int,
    private val mainImageHeight: Int,
    private val mediaView: View?,
    private val imageList: List<String>,
    private val mainImageUrl: String?,
) : () -> String {
    override fun invoke(): String {
        return StringBuilderFactory.create("TopOnNativeAdShower,")
            .append(" mainImageWidth: ").append(mainImageWidth)
            .append(", mainImageHeight: ").append(mainImageHeight)
            .append(", mediaView is null ?: ").append(mediaView == null)
            .append(" , imageList.size: ").append(imageList.size)
            .append(", mainImageUrl: ").append(mainImageUrl).toString()
    }
}
