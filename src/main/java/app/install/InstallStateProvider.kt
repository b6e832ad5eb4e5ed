package app.install

import android.content.Context
import android.content.pm.PackageManager

/** Which of the maker's keyboard apps is installed on the device: status 1 when none is, else 0 with its package. */
data class InstallState(val status: Int, val packageName: String?)

object InstallStateProvider {
    private val keyboardPackages = listOf(
        "com.qisiemoji.inputmethod",
        "com.emoji.coolkeyboard",
        "com.emoji.ikeyboard",
        "kika.emoji.keyboard.teclados.clavier"
    )

    @JvmStatic
    operator fun get(context: Context): InstallState {
        val installed = keyboardPackages.firstOrNull { isInstalled(context.packageManager, it) }
        return if (installed == null) InstallState(1, null) else InstallState(0, installed)
    }

    private fun isInstalled(pm: PackageManager, name: String): Boolean =
        try {
            pm.getPackageInfo(name, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
}
