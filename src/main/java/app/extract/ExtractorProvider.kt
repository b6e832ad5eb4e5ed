package app.extract

import android.net.Uri

/** Gives the extractors to try on a media stream. */
fun interface ExtractorProvider {
    fun createExtractors(uri: Uri?, map: Map<*, *>?): Array<StreamExtractor>
}
