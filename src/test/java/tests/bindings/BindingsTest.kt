package tests.bindings

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import android.widget.TextView
import app.ui.binding.AdCardBinding
import com.bralerix.ui.weiget.StatusPageView
import com.bralerix.widget.RatioImageView
import com.bralerix.widget.drag.DragContainer
import com.bralerix.widget.drag.FooterDrawer
import com.ikeyboard.theme.pink.rgb.heart.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Layouts bound through the app's binding classes, and the shared widgets the layouts use. */
@RunWith(RobolectricTestRunner::class)
class BindingsTest {

    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    @Test
    fun inflatedBindingHoldsTheViewsOfItsLayoutUnderTheCallersNames() {
        val parent = FrameLayout(context)
        val binding = AdCardBinding.inflate(LayoutInflater.from(context), parent, true)
        assertSame(binding.root, parent.getChildAt(0))
        assertSame(binding.root.findViewById<View>(R.id.llStep1), binding.llStep1)
        assertSame(binding.root.findViewById<View>(R.id.tvThemeName), binding.tvThemeName)
        assertSame(binding.root.findViewById<View>(R.id.ivStep2Finish), binding.ivStep2Finish)
    }

    @Test
    fun statusPageShowsLoadingThenErrorAndRetries() {
        val page = StatusPageView(context, null)
        val loading = page.findViewById<View>(R.id.loading_bar)
        val error = page.findViewById<View>(R.id.errorTV)
        page.setLoadingVisible(true)
        assertEquals(View.VISIBLE, page.visibility)
        assertEquals(View.VISIBLE, loading.visibility)
        page.setLoadingVisible(false)
        assertEquals(View.GONE, page.visibility)

        var retried = 0
        page.retryListener = { retried++ }
        page.setErrorVisible(true)
        assertEquals(View.VISIBLE, error.visibility)
        page.findViewById<View>(R.id.retryBtn).performClick()
        assertEquals(1, retried)
        assertEquals(View.VISIBLE, loading.visibility)
    }

    @Test
    fun statusPageReadsItsStateAndTextFromLayoutAttributes() {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.statusPageState, "error")
            .addAttribute(R.attr.statusPageErrorText, "Nothing here")
            .build()
        val page = StatusPageView(context, attrs)
        assertEquals(View.VISIBLE, page.visibility)
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.retryBtn).visibility)
        assertEquals("Nothing here", page.findViewById<TextView>(R.id.errorTV).text.toString())
    }

    @Test
    fun ratioImageViewFollowsItsWidth() {
        val image = RatioImageView(context)
        image.ratio = 0.5f
        image.measure(
            View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        assertEquals(200, image.measuredHeight)
    }

    @Test
    fun draggingTheListPastItsEndTellsTheListenerOnlyWhenFarEnough() {
        val container = DragContainer(context)
        container.addView(View(context))
        val drawer = FooterDrawer(FooterDrawer.Builder(context))
        container.setFooterDrawer(drawer)
        var actions = 0
        container.setDragListener { actions++ }
        fun drag(distance: Float) {
            container.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 500f, 10f, 0))
            container.onTouchEvent(MotionEvent.obtain(0, 1, MotionEvent.ACTION_MOVE, 500f - distance, 10f, 0))
            container.onTouchEvent(MotionEvent.obtain(0, 2, MotionEvent.ACTION_UP, 500f - distance, 10f, 0))
        }
        drag(drawer.triggerDistance / 2)
        assertEquals(0, actions)
        drag(drawer.footerWidth)
        assertEquals(1, actions)
        assertEquals(0f, container.getChildAt(0).translationX, 0f)
    }
}
