/*
 * Shares one Gson instance, built on first access, that leaves out fields marked with
 * RuntimeFieldAnnotation.
 */
package app.json

import com.google.gson.Gson
import com.google.gson.GsonBuilder

object GsonHolder {
    private val gsonLazy = lazy {
        GsonBuilder()
            .setExclusionStrategies(AnnotationExclusion())
            .create()
    }

    val gson: Gson by gsonLazy
}
