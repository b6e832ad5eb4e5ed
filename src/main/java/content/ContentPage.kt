package content

/** A page that shows a loading state while its content arrives. */
interface ContentPage {
    fun setLoading(loading: Boolean)
}
