/*
 * Gson exclusion strategy that skips any field carrying RuntimeFieldAnnotation when serializing
 * and deserializing, and never skips whole classes.
 */
package app.json

import app.annotation.RuntimeFieldAnnotation
import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes

class AnnotationExclusion : ExclusionStrategy {

    override fun shouldSkipClass(clazz: Class<*>?): Boolean {
        return false
    }

    override fun shouldSkipField(f: FieldAttributes): Boolean {
        return f.getAnnotation(RuntimeFieldAnnotation::class.java) != null
    }
}
