package app.selledor.local

/** Matches the registrations of one change listener. */
class ListenerEqualsPredicate(
    private val listener: AutoChangeSettings.ChangeListener
) : (AutoChangeSettings.ChangeListener) -> Boolean {
    override fun invoke(it: AutoChangeSettings.ChangeListener): Boolean = it == listener
}
