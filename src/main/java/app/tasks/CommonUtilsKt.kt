/*
 * Small top-level helpers that concatenate values into strings, read a binder wrapper out of a
 * Parcel, fetch the activity's view-model creation extras for a fragment, log with a tag, and name
 * status codes.
 */
package app.tasks

import android.os.Parcel

import androidx.fragment.app.Fragment

import com.applovin.impl.pc_2
import com.google.android.gms.dynamic.IObjectWrapper

import androidx.lifecycle.viewmodel.CreationExtras

fun concat(record: String, i: Long) = record + i

/**
 * Appends the arguments in parameter order; for example ("a", 1, "b", 2, "c") gives "a1b2c".
 */
fun buildString(prefix: String, action: Int, value: String, category: Int, name: String): StringBuilder {
    val sb = java.lang.StringBuilder()
    sb.append(prefix)
    sb.append(action)
    sb.append(value)
    sb.append(category)
    sb.append(name)
    return sb
}

fun wrapperFromParcel(parcel: Parcel): IObjectWrapper? {
    val wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder())
    // The parcel is recycled after reading, so the caller must not touch it again.
    parcel.recycle()
    return wrapper
}

fun Fragment.getCreationExtras(expression: String): CreationExtras {
    val activity = requireActivity()
    // Null extras throw NPE with the expression text in the message.
    return activity.defaultViewModelCreationExtras
        ?: throw NullPointerException("$expression must not be null")
}

fun logWithTag(message: String, value: Int, tag: String) {
    pc_2.d(tag, message + value)
}

/**
 * For example, "a", '/' and "b" append "a/b".
 */
fun appendAll(sb: StringBuilder, prefix: String, separator: Char, suffix: String) {

    sb.append(prefix)
    sb.append(separator)
    sb.append(suffix)
}

/**
 * For example, 3 gives "FATAL_ERROR"; unknown codes give the four-letter string "null", not a null
 * reference.
 */
fun statusName(status: Int) = when (status) {
    1 -> "OK"
    2 -> "TRANSIENT_ERROR"
    3 -> "FATAL_ERROR"
    4 -> "INVALID_PAYLOAD"
    else -> "null"
}
