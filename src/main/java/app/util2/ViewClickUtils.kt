/*
 * Installs a DebouncedClickListener on the receiver view. A null listener returns early and leaves
 * any existing click listener in place. Null debounce or decor settings become 1000 ms and true
 * inside the listener.
 */
package app.util2

import android.view.View

fun View.setOnSingleClickListener(
    debounceMillis: Int? = 1000,
    useDecorView: Boolean? = true,
    listener: View.OnClickListener? = null,
) {
    if (listener == null) {
        return
    }

    setOnClickListener(
        DebouncedClickListener(
            view = this,
            debounceMillis = debounceMillis,
            useDecorView = useDecorView,
            listener = listener,
        )
    )
}
