/*
 * Builds a string fingerprint of the app's own signing certificates, read through the package
 * manager. Each certificate is hashed on its own, and the encoded hashes are joined into one
 * string.
 */
package app.signature

import android.content.Context
import android.content.pm.PackageManager
import android.util.Base64
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object SignatureHash {

    // SHA-1 of each signing certificate, Base64-encoded and joined by ':'; empty on failure
    @JvmStatic
    fun getSignatureDigest(ctx: Context): String {
        var digestStr = ""
        try {
            val info = ctx.packageManager.getPackageInfo(ctx.packageName, PackageManager.GET_SIGNATURES)
            val signatures = info.signatures
            val digestSB = StringBuilder()
            // digest() below also resets this instance, so each certificate's hash starts fresh
            // rather than chaining onto the previous one.
            val digest = MessageDigest.getInstance("SHA1")
            for (signature in signatures) {
                digest.update(signature.toByteArray())
                // Base64.DEFAULT ends each encoded hash with a line break, so that newline comes
                // before each ':'.
                digestSB.append(Base64.encodeToString(digest.digest(), Base64.DEFAULT)).append(":")
            }
            // Drops the trailing ':'. With no signatures the builder stays empty and the result is
            // an empty string.
            if (digestSB.isNotEmpty()) digestSB.setLength(digestSB.length - 1)
            digestStr = digestSB.toString()
        } catch (e: PackageManager.NameNotFoundException) {
        } catch (e: NoSuchAlgorithmException) {
        }
        return digestStr
    }
}
