package generator

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.ad.PrefStore
import com.bralerix.modularization.ZalleRio
import com.bralerix.zallerio.model.ZalleRioResouce
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * The cool fonts the user added to the keyboard and the one applied: kept in the preferences; applying a font
 * sets the keyboard's letter style ([ZalleRio]) so that typed letters come out in it.
 */
class CoolFontGenerator private constructor() {

    private val gson = Gson()
    private var added: MutableList<ZalleRioResouce>? = null

    /** True each time the set of added fonts changes. */
    val addedStateChanged = MutableLiveData<Boolean>()

    /** The plain font: letters as typed. */
    private val normal = ZalleRioResouce("", "Normal", true, true)

    private fun added(): MutableList<ZalleRioResouce> = added ?: run {
        val json = PrefStore.getString(KEY_ADDED)
        val list: MutableList<ZalleRioResouce> = if (json.isNullOrEmpty()) ArrayList() else
            gson.fromJson(json, object : TypeToken<ArrayList<ZalleRioResouce>>() {}.type)
        list.forEach { it.isAdded = true }
        added = list
        list
    }

    @Synchronized
    fun getAddedResources(): List<ZalleRioResouce> = ArrayList(added())

    fun getAddedFonts(): List<ZalleRioResouce> = getAddedResources()

    fun getAllFonts(): List<ZalleRioResouce> = getAddedResources()

    @Synchronized
    fun isZalleRioAdded(resource: ZalleRioResouce): Boolean = added().contains(resource)

    fun hasZalleRio(resource: ZalleRioResouce): Boolean = isZalleRioAdded(resource)

    /** Adds the font (newest first); does nothing when it is already there. */
    @Synchronized
    fun addZalleRio(resource: ZalleRioResouce) {
        tryAddZalleRio(resource)
    }

    /** Adds the font; false when it was already added. */
    @Synchronized
    fun tryAddZalleRio(resource: ZalleRioResouce): Boolean {
        val list = added()
        if (list.contains(resource)) return false
        list.add(0, resource)
        resource.isAdded = true
        PrefStore.putString(KEY_ADDED, gson.toJson(list))
        addedStateChanged.postValue(true)
        return true
    }

    /** Takes an added font off the keyboard's list; when it was the applied one, the keyboard types plain letters again. */
    @Synchronized
    fun removeZalleRio(resource: ZalleRioResouce) {
        val list = added()
        if (!list.remove(resource)) return
        resource.isAdded = false
        PrefStore.putString(KEY_ADDED, gson.toJson(list))
        if (PrefStore.getString(KEY_CURRENT, "") == resource.key) {
            PrefStore.putString(KEY_CURRENT, "")
            ZalleRio.getInstance().setZalleRioStyle("", "")
        }
        addedStateChanged.postValue(true)
    }

    /** The font with [key]: the plain font for an empty key, else an added one. */
    @Synchronized
    fun getResource(key: String): ZalleRioResouce? =
        if (key.isEmpty()) normal else added().firstOrNull { it.key == key }

    fun findFont(key: String): ZalleRioResouce? = getResource(key)

    /** The font applied to the keyboard; the plain font when none is. */
    fun getCurrentResource(): ZalleRioResouce? = getResource(PrefStore.getString(KEY_CURRENT, "") ?: "")

    fun getCurrentZalleRio(): ZalleRioResouce? = getCurrentResource()

    fun getAppliedZalleRio(): ZalleRioResouce? = getCurrentResource()

    /** Applies [resource] to the keyboard, adding it first when needed. */
    fun applyResource(context: Context, resource: ZalleRioResouce) {
        if (resource.key.isNotEmpty()) addZalleRio(resource)
        PrefStore.putString(KEY_CURRENT, resource.key)
        val alphabet = StringBuilder()
        for (c in 'a'..'z') alphabet.append(resource.glyph(c))
        ZalleRio.getInstance().setZalleRioStyle(resource.key, if (resource.key.isEmpty()) "" else alphabet.toString())
    }

    fun applyFont(context: Context, resource: ZalleRioResouce) = applyResource(context, resource)

    fun setCurrentZalleRio(context: Context, resource: ZalleRioResouce) = applyResource(context, resource)

    /** The font's data comes with the catalog, so nothing is fetched: the font is applied; true when it is. */
    fun download(context: Context, resource: ZalleRioResouce): Boolean {
        applyResource(context, resource)
        return getCurrentResource() == resource
    }

    /** [text] written in [resource]. */
    fun generate(text: CharSequence?, resource: ZalleRioResouce): String = resource.convert(text ?: "")

    fun convert(text: CharSequence?, resource: ZalleRioResouce): String = generate(text, resource)

    companion object {
        private const val KEY_ADDED = "cool_font_added"
        private const val KEY_CURRENT = "cool_font_current"
        private val INSTANCE by lazy { CoolFontGenerator() }

        @JvmStatic
        fun getInstance(): CoolFontGenerator = INSTANCE

        @JvmStatic
        fun getManager(): CoolFontGenerator = INSTANCE
    }
}
