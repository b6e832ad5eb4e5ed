package priority

/** How urgently a stored event is to be sent (the transport runtime's priorities, in their order). */
enum class EventPriority {
    DEFAULT,
    VERY_LOW,
    HIGHEST,
}
