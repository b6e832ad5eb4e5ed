package com.bralerix.ui.britenix.list

/** A row of the text-art and kaomoji lists; [viewType] picks its layout (0 an item, 1 an ad, 2 loading, 6 a placeholder). */
abstract class BritenixListItem(val viewType: Int) : com.bralerix.data.model.Item
