package sticker

/** The row at the end of a sticker list while the next page loads ([loading]) or after it came. */
data class LoadingItem(val loading: Boolean) : ListItem
