package metrics

/** Events dropped before they were sent, counted by why. */
class DroppedEvent {
    enum class Reason {
        MAX_RETRIES_REACHED,
    }
}
