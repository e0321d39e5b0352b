package ru.telvolin.sso.utils

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import java.security.MessageDigest

/**
 * SHA-256 digests of app signing certificates and of plain strings, as upper-case hex.
 */
object AppSignatureUtils {

    /**
     * The digest of the package's first signing certificate, or null when it cannot be read.
     */
    fun getSha256(context: Context, packageName: String): String? = runCatching {
        val packageManager = context.packageManager
        @Suppress("DEPRECATION")
        val signatures = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES)
                .signingInfo?.apkContentsSigners
        } else {
            packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures
        }
        signatures?.firstOrNull()?.toByteArray()?.let { digest(it) }
    }.getOrNull()

    fun computeSignature(value: String): String = digest(value.toByteArray(Charsets.UTF_8))

    private fun digest(bytes: ByteArray): String =
        MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02X".format(it) }
}
