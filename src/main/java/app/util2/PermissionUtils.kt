package app.util2

import android.content.Context
import android.content.pm.PackageManager
import z0.a_2

object PermissionUtils {
    fun hasAllPermissions(context: Context, permissions: Array<String>): Boolean {
        // An empty permissions array yields true.
        return permissions.all { permission ->
            a_2.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
        }
    }
}
