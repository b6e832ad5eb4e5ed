package app.menu

import android.content.Context
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View

/**
 * A menu item that switches a setting: a click flips it and tells the toggle listener; its icon
 * shows the state. The first state comes from the default value provider.
 */
class SwitchMenuItem(val context: Context) : IconMenuItem() {
    fun interface ToggleListener {
        fun onToggle(item: SwitchMenuItem)
    }

    interface DefaultValueProvider {
        fun getDefaultValue(): Boolean
    }

    @JvmField var checkedIconRes = 0
    @JvmField var uncheckedIconRes = 0
    /** The preference the state is kept under, when the provider gives none. */
    @JvmField var prefKey: String? = null
    @JvmField var defaultValueProvider: DefaultValueProvider? = null
    @JvmField var toggleListener: ToggleListener? = null
    @JvmField var isChecked = false

    override fun createView(inflater: LayoutInflater): View {
        isChecked = defaultValueProvider?.getDefaultValue()
            ?: prefKey?.let { PreferenceManager.getDefaultSharedPreferences(context).getBoolean(it, false) }
            ?: false
        iconRes = if (isChecked) checkedIconRes else uncheckedIconRes
        val root = super.createView(inflater)
        root.isActivated = isChecked
        return root
    }

    override fun getClickListener(): MenuClickListener = MenuClickListener {
        isChecked = !isChecked
        setIconRes(if (isChecked) checkedIconRes else uncheckedIconRes)
        view?.isActivated = isChecked
        toggleListener?.onToggle(this)
    }
}
