/*
 * Lists the suggestion-strip color names that ColorDecoder redirects to suggested_word_color.
 */
package theme.res

object SuggestionColorKeys {
    val colorKeys = listOf(
        "SuggestionStripView_colorAutoCorrect",
        "SuggestionStripView_colorSuggested",
        "SuggestionStripView_colorTypedWord",
        "SuggestionStripView_colorValidTypedWord"
    )
}
