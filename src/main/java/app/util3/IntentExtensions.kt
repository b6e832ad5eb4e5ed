package app.util3

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.ViewModelProvider
import appcontext.AppContextHolder
import android.app.Application
import java.io.Serializable

/** Intent extras that screens hand on to each other: where the user came from ("key_source") and the page name. */
private const val KEY_SOURCE = "key_source"
private const val KEY_PAGE_NAME = "page_name"

fun Intent.getSource(): String? = getStringExtra(KEY_SOURCE)

fun Intent.putSource(source: String?): Intent = putExtra(KEY_SOURCE, source)

/** Where the user came from, as a fragment's arguments carry it. */
fun Bundle.getSourceFromBundle(): String? = getString(KEY_SOURCE)

/** Where the user came from, or def when the intent doesn't say. */
fun Intent?.getSourceOrDefault(def: String): String = this?.getSource() ?: def

@JvmOverloads
fun Intent.getPageName(def: String? = null): String? = getStringExtra(KEY_PAGE_NAME) ?: def

fun Intent.putPageName(pageName: String?): Intent = putExtra(KEY_PAGE_NAME, pageName)

fun <T : Parcelable> Intent.getParcelableExtraCompat(key: String, clazz: Class<T>): T? =
    if (Build.VERSION.SDK_INT >= 33) getParcelableExtra(key, clazz) else @Suppress("DEPRECATION") getParcelableExtra(key)

fun <T : Parcelable> Bundle.getParcelableCompat(key: String, clazz: Class<T>): T? =
    if (Build.VERSION.SDK_INT >= 33) getParcelable(key, clazz) else @Suppress("DEPRECATION") getParcelable(key)

fun <T : Serializable> Intent.getSerializableExtraCompat(key: String, clazz: Class<T>): T? =
    if (Build.VERSION.SDK_INT >= 33) getSerializableExtra(key, clazz) else clazz.cast(@Suppress("DEPRECATION") getSerializableExtra(key))

/** The factory for the app's view models, which take the Application. */
@JvmOverloads
fun getViewModelFactory(owner: Any? = null): ViewModelProvider.Factory =
    ViewModelProvider.AndroidViewModelFactory(AppContextHolder.getInstance().context as Application)
