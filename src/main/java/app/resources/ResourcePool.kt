package app.resources

/** A pool of reusable resources; its entries are handed out and given back. */
class ResourcePool {
    open class Entry
}

/** A pooled resource. */
class Resource {
    /** Gives a resource back to its pool. */
    fun interface Handle {
        fun release()
    }
}
