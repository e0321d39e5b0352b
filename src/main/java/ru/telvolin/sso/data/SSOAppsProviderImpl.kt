package ru.telvolin.sso.data

import android.content.Context
import android.content.pm.PackageManager
import ru.telvolin.sso.data.api.ValueProvider
import ru.telvolin.sso.data.model.AppInfo
import ru.telvolin.sso.utils.AppSignatureUtils

/**
 * Installed apps that bundle the SSO SDK: they declare the meta-data SDK_VERSION_KEY in their
 * application tag.
 */
class SSOAppsProviderImpl(private val context: Context) : ValueProvider {

    override fun provide(): List<AppInfo> {
        val packageManager = context.packageManager
        @Suppress("DEPRECATION")
        val packages = runCatching { packageManager.getInstalledPackages(PackageManager.GET_META_DATA) }
            .getOrDefault(emptyList())
        return packages.mapNotNull { info ->
            val version = info.applicationInfo?.metaData?.get(SDK_VERSION_KEY)?.toString() ?: return@mapNotNull null
            AppInfo(
                info.packageName,
                version,
                AppSignatureUtils.getSha256(context, info.packageName).orEmpty(),
            )
        }
    }

    companion object {
        const val SDK_VERSION_KEY = "ru.telvolin.sso.SDK_VERSION"
    }
}
