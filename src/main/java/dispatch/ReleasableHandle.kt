package dispatch

/** Something held until released. */
interface ReleasableHandle {
    fun release()
}
