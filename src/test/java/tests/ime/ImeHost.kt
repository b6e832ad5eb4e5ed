package tests.ime

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethod
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import com.android.inputmethod.latin.LatinIME
import keyboard.search.ui.FunEntryView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The input method started on an edit field of an activity, as the system starts it. */
class ImeHost(imeOptions: Int = EditorInfo.IME_ACTION_UNSPECIFIED) {
    val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    val edit = EditText(activity)
    val info = EditorInfo()
    val ime: LatinIME
    val root: View

    init {
        val page = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
        edit.imeOptions = imeOptions
        edit.setSingleLine(imeOptions != EditorInfo.IME_ACTION_UNSPECIFIED)
        page.addView(edit)
        activity.setContentView(page)
        edit.requestFocus()
        val connection = edit.onCreateInputConnection(info)
        // One keyboard service runs at a time: the one an earlier test started stops first.
        LatinIME.instance?.onDestroy()
        ime = Robolectric.buildService(LatinIME::class.java).create().get()
        (ime.onCreateInputMethodInterface() as InputMethod).startInput(connection, info)
        root = ime.onCreateInputView()
        // The keyboard's window: the input view is shown under the field, attached as in its own window.
        page.addView(root)
        ime.onStartInputView(info, false)
        layout()
    }

    fun layout() {
        ShadowLooper.idleMainLooper()
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        root.layout(0, 0, 1080, root.measuredHeight)
    }

    /** The first view under the root whose id is the given one. */
    fun <T : View> find(id: Int): T = root.findViewById<T>(id)!!

    /** The toolbar's entry (a child of keyboard/search/ui/FunEntryView) whose icon is the given drawable. */
    fun entry(icon: Int): View = generateSequence(views().first { v ->
        v is ImageView && v.drawable?.let { shadowOf(it).createdFromResId } == icon } as View) { it.parent as? View }
        .first { it.parent is FunEntryView }

    fun views(parent: View = root): List<View> =
        if (parent is ViewGroup) listOf(parent) + (0 until parent.childCount).flatMap { views(parent.getChildAt(it)) }
        else listOf(parent)
}
