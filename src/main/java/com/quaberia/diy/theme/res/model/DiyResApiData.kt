/*
 * Flattens a nullable list of resource sections into one list, either of raw resource items or of
 * button items built by toDiyButtonList. Sections with null or empty item lists are skipped.
 */
package com.quaberia.diy.theme.res.model

import com.quaberia.diy.theme.res.button.model.DiyButtonItem

fun List<DiyResourceSection>?.getAllItems(): List<DiyResourceItem> {
    if (this.isNullOrEmpty()) {
        return emptyList()
    }
    val result = ArrayList<DiyResourceItem>()
    (this.filter {
        it.items?.isNotEmpty() == true
    }).forEach {
        it.items?.takeIf { items ->
            items.isNotEmpty()
        }?.let { items ->
            result.addAll(items)
        }
    }
    return result
}

fun List<DiyResourceSection>?.toDiyButtonLists(): List<DiyButtonItem> {
    if (this.isNullOrEmpty()) {
        return emptyList()
    }
    val result = ArrayList<DiyButtonItem>()
    (this.filter {
        it.items?.isNotEmpty() == true
    }).forEach {
        // Each section is converted separately, so a section whose items all lack a resource URL
        // adds nothing.
        it.items?.toDiyButtonList()?.let { items ->
            if (items.isNotEmpty()) {
                result.addAll(items)
            }
        }
    }
    return result
}
