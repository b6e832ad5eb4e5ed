/*
 * Chat input for the tryout page: it tells the keyboard which page it is on, accepts images
 * committed by the keyboard and caps its own height. At construction it tags the input extras,
 * fixes the accepted image MIME types and reads android:maxHeight. onCreateInputConnection
 * advertises those types and forwards each commit to the listener set by setContentListener.
 * onMeasure clips any taller measured height.
 */
package com.bralerix.ui.tryout.chat

import android.content.Context
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.view.inputmethod.EditorInfoCompat
import androidx.core.view.inputmethod.InputConnectionCompat
import java.lang.ref.WeakReference

class ChatEditText(context: Context, attrs: AttributeSet?, defStyle: Int) :
    AppCompatEditText(context, attrs, defStyle) {
    private val supportedContentTypes: Array<String>
    /**
     * Held weakly, so the editor does not keep the listener alive; once it is gone, committed
     * content is reported as not handled.
     */
    private var contentListener: WeakReference<InputConnectionCompat.OnCommitContentListener?>? = null
    private val maxHeight: Int

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, androidx.appcompat.R.attr.editTextStyle)

    init {
        val inputExtras = getInputExtras(true)
        if (inputExtras != null) {
            inputExtras.putString("extra_page", "tryout_keyboard")
        }
        supportedContentTypes = arrayOf("image/webp", "image/gif", "image/jpeg", "image/png")
        val arr = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.maxHeight))
        // Without the attribute the cap is Int.MAX_VALUE, so onMeasure never clips.
        maxHeight = arr.getDimensionPixelOffset(0, Int.MAX_VALUE)
        arr.recycle()
    }

    override fun onCreateInputConnection(outAttries: EditorInfo): InputConnection? {
        val ic = super.onCreateInputConnection(outAttries) ?: return null
        // Clearing IME_FLAG_NO_ENTER_ACTION lets the keyboard use the editor's action on Enter
        // rather than forcing a plain newline.
        outAttries.imeOptions = outAttries.imeOptions and EditorInfo.IME_FLAG_NO_ENTER_ACTION.inv()
        if (supportedContentTypes.isEmpty()) {
            return ic
        }
        EditorInfoCompat.setContentMimeTypes(outAttries, supportedContentTypes)
        // 将提交的图片等内容转交给当前设置的监听器
        return InputConnectionCompat.createWrapper(
            ic,
            outAttries,
            InputConnectionCompat.OnCommitContentListener { inputContentInfo, flags, opts ->
                getContentListener()?.onCommitContent(inputContentInfo, flags, opts) ?: false
            }
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Keeps the measured width and replaces only a height above the cap; for example, 900 px
        // measured with a 600 px cap becomes 600 px.
        if (measuredHeight > maxHeight) {
            setMeasuredDimension(measuredWidth, maxHeight)
        }
    }

    fun getContentListener(): InputConnectionCompat.OnCommitContentListener? {
        return if (contentListener == null) null else contentListener!!.get()
    }

    val supportedContentList: Array<String>
        get() = supportedContentTypes

    fun setContentListener(listener: InputConnectionCompat.OnCommitContentListener?) {
        contentListener = WeakReference(listener)
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
