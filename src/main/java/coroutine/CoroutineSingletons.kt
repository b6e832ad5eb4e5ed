package coroutine

/**
 * Represents the possible COROUTINE_SUSPENDED value for cases when
 * it cannot be typed by its purpose from some expression statically.
**/
public enum class CoroutineSingletons { COROUTINE_SUSPENDED, UNDECIDED, RESUMED }
