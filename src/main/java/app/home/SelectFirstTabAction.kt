/*
 * Moves the home fragment to its first page when invoked.
 */
package app.home

class SelectFirstTabAction(private val fragment: KeyboardHomeFragment) : Function0<Unit> {

    override fun invoke() {
        fragment.setCurrentPage(0)
    }
}
