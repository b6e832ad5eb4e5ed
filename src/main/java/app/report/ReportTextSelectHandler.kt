/*
 * Selects only the reasons whose text matches, clears the rest, then redraws the list.
 */
package app.report

class ReportTextSelectHandler(
    private val adapter: ReportAdapter,
) : (String) -> Unit {

    override fun invoke(text: String) {
        adapter.items.forEach {
            it.isSelected = it.text == text
        }
        adapter.notifyDataSetChanged()
    }
}
