package com.bralerix.data.model

/** The loading footer of a list. */
object LoadingItem : Item

/** Stands where an ad goes once one is loaded. */
object AdPlaceholderItem : Item

/** The wallpaper that ships with the app, in a wallpaper list. */
object InternalWallpaperItem : Item

/** The "applied" banner of a list; onClick runs when its button is tapped. */
class ApplySucceedItem(val onClick: () -> Unit) : Item
