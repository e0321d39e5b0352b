/*
 * Picks the package that will host Custom Tabs. It asks the package manager for every activity
 * that views http links, keeps the packages that also expose a Custom Tabs service, then chooses
 * one of them. On API 33 and later the ResolveInfoFlags overloads are used and on earlier levels
 * the deprecated int flags, with no flags set in either case.
 */
package ru.telvolin.components.browser

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build

internal object CustomTabHelper {

    private const val STABLE_PACKAGE = "com.android.chrome"

    private const val BETA_PACKAGE = "com.chrome.beta"
    private const val DEV_PACKAGE = "com.chrome.dev"
    private const val LOCAL_PACKAGE = "com.google.android.apps.chrome"

    fun getCustomTabsPackage(context: Context): String? {
        val servicesPackages = mutableListOf<String>()

        val packageManager: PackageManager = context.packageManager
        val queryIntent = Intent().apply {
            action = Intent.ACTION_VIEW
            // Only the scheme matters here, so any activity that browses http links resolves.
            data = Uri.fromParts("http", "", null)
            addCategory(Intent.CATEGORY_BROWSABLE)
        }

        val resolvedActivityList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            packageManager.queryIntentActivities(queryIntent, PackageManager.ResolveInfoFlags.of(0))
        } else {
            @Suppress("DEPRECATION")
            packageManager.queryIntentActivities(queryIntent, 0)
        }
        for (info in resolvedActivityList) {
            val serviceIntent = Intent()
            serviceIntent.action = "android.support.customtabs.action.CustomTabsService"
            serviceIntent.setPackage(info.activityInfo.packageName)
            val resolveInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                packageManager.resolveService(serviceIntent, PackageManager.ResolveInfoFlags.of(0))
            } else {
                @Suppress("DEPRECATION")
                packageManager.resolveService(serviceIntent, 0)
            }
            if (resolveInfo != null) {
                // A package with several matching activities is added once per activity, so
                // duplicates raise the count.
                servicesPackages.add(info.activityInfo.packageName)
            }
        }

        // Now servicesPackages contains all apps that can handle
        // android.support.customtabs.action.CustomTabsService.
        return when {
            // A single provider wins whatever its name. With two or more, the order of preference
            // is stable, beta, dev, then local, so two unknown packages, or one package listed
            // twice, yield null.
            servicesPackages.size == 1 -> servicesPackages.first()

            servicesPackages.contains(STABLE_PACKAGE) -> STABLE_PACKAGE
            servicesPackages.contains(BETA_PACKAGE) -> BETA_PACKAGE
            servicesPackages.contains(DEV_PACKAGE) -> DEV_PACKAGE
            servicesPackages.contains(LOCAL_PACKAGE) -> LOCAL_PACKAGE

            else -> null
        }
    }
}
