package metrics

/** Events dropped before they were sent, counted by why. */
class DroppedEvent {
    enum class Reason {
        MESSAGE_TOO_OLD,
        MAX_RETRIES_REACHED,
    }
}
