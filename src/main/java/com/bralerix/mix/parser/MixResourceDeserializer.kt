/*
 * Turns a JSON object holding offset, title, key and a sections array into a MixResourceDataSet.
 * For each section, its type and layout pick a MixResourceSealedType. That type's itemClass tells
 * Gson's context how to read the section's items, so one response can hold item lists of different
 * classes. A section whose pair matches no sealed type is still kept, with null items.
 */
package com.bralerix.mix.parser

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.bralerix.mix.data.MixResourceDataSet
import com.bralerix.mix.data.MixResourceSectionItem
import java.lang.reflect.Type
import mix.repository.logDebug

class MixResourceDeserializer : JsonDeserializer<MixResourceDataSet> {
    override fun deserialize(
        json: JsonElement,
        type: Type?,
        context: JsonDeserializationContext?
    ): MixResourceDataSet {
        // Without a type or context the items cannot be delegated, so an empty set with null title
        // and key is returned without parsing.
        return if (type != null && context != null) {
            // Start deserializing JSON
            logDebug("**********解析器开始**********")
            val root = json.asJsonObject
            val sections = mutableListOf<MixResourceSectionItem>()
            // A missing sections array, or a missing required field on the root or on an object
            // section, throws instead of giving a partial result.
            root.get("sections").asJsonArray.forEachIndexed { sectionIndex, sectionElement ->
                logDebug("开始解析第${sectionIndex}个 section")
                // Elements that are not objects are skipped silently, so the output can have fewer
                // sections than the array.
                if (sectionElement is JsonObject) {
                    val sectionObj =
                        sectionElement
                    // 先得到Layout和Type类型，解析时需要使用
                    val layout = sectionObj.get("layout")
                        .asInt
                    val grid = sectionObj.get("grid")
                        .asInt
                    val itemType = sectionObj.get("type")
                        .asInt
                    val title = sectionObj.get("title")
                        .asString
                    val key = sectionObj.get("key")
                        .asString

                    val mixResourceSealedType =
                        MixResourceSealedType.find(itemType, layout)

                    logDebug("section[${sectionIndex}]: layout=${layout}, grid=${grid}, type=${itemType}, title=${title}, key=$key")
                    logDebug("section[${sectionIndex}]: mixSealedType=${mixResourceSealedType?.javaClass?.simpleName}, parseClass=${mixResourceSealedType?.itemClass?.simpleName}")

                    val items: List<Any?>? =
                        mixResourceSealedType?.let { mixType ->
                            logDebug("开始解析sections中的items")
                            // The list type is built at runtime from itemClass, so Gson reads each
                            // element as that class.
                            context.deserialize<List<Any?>>(
                                sectionObj.get("items"),
                                TypeToken.getParameterized(
                                    MutableList::class.java,
                                    mixType.itemClass
                                ).type
                            ).apply { logDebug("解析items结束 size=${this?.size}") }
                        }

                    sections.add(
                        MixResourceSectionItem(
                            layout, grid, itemType, title, key, items?.filterNotNull()
                        )
                    )
                }
            }
            logDebug("**********解析结束**********")
            return MixResourceDataSet(
                root.get("offset").asInt,
                root.get("title").asString,
                root.get("key").asString,
                sections
            )
        } else {
            MixResourceDataSet(
                title = null,
                key = null,
                sections = emptyList()
            )
        }
    }
}
