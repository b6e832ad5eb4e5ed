package viewcheck

import android.view.View

/** Checks run on views. */
class ViewChecks {
    /** Runs on a view; true when it handled it. */
    fun interface OnViewCheck {
        fun onCheck(view: View?): Boolean
    }
}
